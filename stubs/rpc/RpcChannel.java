// Stand-in for a gRPC managed channel: makes calls to its target.
package rpc;

import remote.CallOptions;

public final class RpcChannel {
  public final String target;

  public RpcChannel(String target) {
    this.target = target;
  }

  public RpcCall newCall(RpcMethod method, CallOptions options) {
    return new RpcCall(this, method, options);
  }
}
