// Stand-in for Firestore's executors: the direct executor runs a task on the calling thread.
package async;

import java.util.concurrent.Executor;

public final class ExecutorsHolder {
  public static final Executor DIRECT = Runnable::run;
}
