// Stand-in for token listeners: kind 2 passes the token on, kind 3 the failure.
package authbridge;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import tokenprovider.CallbackOnExecutor;

public final class TokenListenerAdapter implements OnSuccessListener, OnFailureListener {
  private final CallbackOnExecutor callback;

  public TokenListenerAdapter(CallbackOnExecutor callback, int kind) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object token) {
    callback.complete((String) token);
  }

  @Override
  public void onFailure(Exception error) {
    callback.fail(error);
  }
}
