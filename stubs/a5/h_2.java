// Stand-in for a task completion listener (kind 1): resumes a suspended await with the task's outcome.
package a5;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public class h_2 implements OnCompleteListener {
  public final ic.m_2 a;
  public final int b;

  public h_2(ic.m_2 continuation, int kind) {
    a = continuation;
    b = kind;
  }

  @Override
  public void onComplete(Task task) {
    Exception e = task.getException();
    if (e != null) {
      a.resume(null, e);
    } else if (task.isCanceled()) {
      a.cancel();
    } else {
      a.resume(task.getResult(), null);
    }
  }
}
