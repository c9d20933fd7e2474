// Stand-in for Firestore's async queue: work runs in order on one serial executor.
package async;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class WorkQueue {
  private static final ScheduledThreadPoolExecutor timers = new ScheduledThreadPoolExecutor(1, r -> {
    Thread thread = new Thread(r, "WorkQueue timers");
    thread.setDaemon(true);
    return thread;
  });
  public final SerialExecutor executor;

  public WorkQueue(Executor delegate) {
    executor = new SerialExecutor(delegate);
  }

  public void enqueue(Runnable task) {
    executor.execute(task);
  }

  // The task joins the queue once the delay has passed; cancelling the handle before then drops it.
  public ScheduledFuture enqueueAfterDelay(TimerKind timer, long delayMs, Runnable task) {
    // The timer id is ignored here; Firestore's queue tracks delayed tasks by it.
    return timers.schedule(() -> executor.execute(task), delayMs, TimeUnit.MILLISECONDS);
  }

  public void checkOnQueue() {
    if (executor.runner != Thread.currentThread()) {
      throw new IllegalStateException("Not on the queue's thread: " + Thread.currentThread().getName());
    }
  }
}
