// Stand-in for a Firebase token provider: variant 0 has no tokens, others ask the auth provider.
package authbridge;

import java.util.concurrent.atomic.AtomicReference;
import tokenprovider.TokenSupplier;

public final class TokenSource implements TokenSupplier {
  public final int variant;
  public final AtomicReference<Object> providerRef = new AtomicReference<>();

  public TokenSource(int variant, Object provider) {
    this.variant = variant;
    providerRef.set(provider);
  }
}
