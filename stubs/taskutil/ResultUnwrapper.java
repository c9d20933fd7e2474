// Stand-in for a task continuation: drops a successful result, passes a failure on.
package taskutil;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ResultUnwrapper implements Continuation {
  public ResultUnwrapper(int kind) {}

  @Override
  public Object then(Task task) {
    return task.isSuccessful() ? Tasks.forResult(null) : Tasks.forException(task.getException());
  }
}
