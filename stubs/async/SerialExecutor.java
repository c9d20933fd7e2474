// Stand-in for Firestore's serial executor: runs queued tasks one at a time on a delegate executor.
package async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class SerialExecutor implements Executor {
  private final Executor delegate;
  private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  private boolean running;
  // The thread draining the queue right now, null between drains.
  volatile Thread runner;

  public SerialExecutor(Executor delegate) {
    this.delegate = delegate;
  }

  @Override
  public void execute(Runnable task) {
    synchronized (this) {
      tasks.add(task);
      if (running) return;
      running = true;
    }
    delegate.execute(this::drain);
  }

  private void drain() {
    runner = Thread.currentThread();
    while (true) {
      Runnable next;
      synchronized (this) {
        next = tasks.poll();
        if (next == null) {
          runner = null;
          running = false;
          return;
        }
      }
      next.run();
    }
  }
}
