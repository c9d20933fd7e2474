// Stand-in for Firestore's gRPC call provider: the options it gives each call.
package remote;

public final class CallFactory {
  public final CallOptions options;

  public CallFactory(CallOptions options) {
    this.options = options;
  }
}
