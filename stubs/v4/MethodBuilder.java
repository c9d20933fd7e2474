// Stand-in for gRPC's method descriptor builder.
package v4;

import marshalling.ProtoMarshaller;
import rpc.CallType;
import rpc.RpcMethod;

public final class MethodBuilder {
  public CallType type;
  public String fullName;
  public boolean sampled;
  public ProtoMarshaller requestMarshaller;
  public ProtoMarshaller responseMarshaller;

  public RpcMethod build() {
    return new RpcMethod(this);
  }
}
