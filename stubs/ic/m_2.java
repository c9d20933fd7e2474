// Stand-in for a cancellable continuation: suspends its caller once and resumes it with the outcome.
package ic;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class m_2 {
  public final int a;
  public final qb.d_2 b;
  private boolean cancellable;
  private boolean suspended;
  private boolean done;
  private Object value;
  private Throwable error;

  public m_2(int resumeMode, qb.d_2 delegate) {
    a = resumeMode;
    b = delegate;
  }

  /** Lets cancel() take effect. */
  public synchronized void t() {
    cancellable = true;
  }

  /** The outcome when already resumed; otherwise the caller suspends until resume(). */
  public synchronized Object s() {
    if (!done) {
      suspended = true;
      return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
    if (error != null) {
      throw m_2.<RuntimeException>rethrow(error);
    }
    return value;
  }

  public void resume(Object result, Throwable failure) {
    synchronized (this) {
      if (done) {
        return;
      }
      done = true;
      value = result;
      error = failure;
      if (!suspended) {
        return;
      }
    }
    b.resumeWith(result, failure);
  }

  public void cancel() {
    if (cancellable) {
      resume(null, new CancellationException("Continuation was cancelled"));
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
