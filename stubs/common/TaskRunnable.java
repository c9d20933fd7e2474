// Stand-in for Firestore's callTask: runs a callable and completes the source with its task's outcome.
package common;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
  private final Callable callable;
  private final Executor executor;
  private final TaskCompletionSource source;

  public TaskRunnable(Callable callable, Executor executor, TaskCompletionSource source, int kind) {
    this.callable = callable;
    this.executor = executor;
    this.source = source;
  }

  @Override
  public void run() {
    try {
      ((Task) callable.call()).continueWith(executor, task -> {
        if (task.isSuccessful()) source.setResult(task.getResult());
        else source.setException(task.getException());
        return null;
      });
    } catch (Exception e) {
      source.setException(e);
    }
  }
}
