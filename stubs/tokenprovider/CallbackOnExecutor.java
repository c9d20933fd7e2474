// Stand-in for a token callback run on an executor.
package tokenprovider;

import java.util.concurrent.Executor;
import tokens.TokenCallback;

public final class CallbackOnExecutor {
  private final Executor executor;
  private final TokenCallback callback;

  public CallbackOnExecutor(Executor executor, TokenCallback callback, int kind) {
    this.executor = executor;
    this.callback = callback;
  }

  public void complete(String token) {
    executor.execute(() -> callback.onToken(token));
  }

  public void fail(Exception error) {
    executor.execute(() -> callback.onError(error));
  }
}
