// Stand-in for a gRPC client call: one call of a method on a channel.
package rpc;

import remote.CallOptions;

public final class RpcCall {
  public final RpcChannel channel;
  public final RpcMethod method;
  public final CallOptions options;

  public RpcCall(RpcChannel channel, RpcMethod method, CallOptions options) {
    this.channel = channel;
    this.method = method;
    this.options = options;
  }
}
