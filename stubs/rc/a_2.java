// Stand-in for the direct executor: runs each task at once on the calling thread.
package rc;

import java.util.concurrent.Executor;

public enum a_2 implements Executor {
  a;

  @Override
  public void execute(Runnable task) {
    task.run();
  }
}
