// Stand-in for gRPC's call options: the headers each call carries.
package remote;

import java.util.Map;

public final class CallOptions {
  public final Map<String, String> headers;

  public CallOptions(Map<String, String> headers) {
    this.headers = headers;
  }
}
