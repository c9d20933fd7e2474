// Stand-in for gRPC's method descriptor: type, full name and marshallers of one RPC.
package rpc;

import marshalling.ProtoMarshaller;
import v4.MethodBuilder;

public final class RpcMethod {
  public final CallType type;
  public final String fullName;
  public final boolean sampled;
  public final ProtoMarshaller requestMarshaller;
  public final ProtoMarshaller responseMarshaller;

  public RpcMethod(MethodBuilder builder) {
    if (builder.type == null || builder.fullName == null) throw new NullPointerException("type and fullName are required");
    type = builder.type;
    fullName = builder.fullName;
    sampled = builder.sampled;
    requestMarshaller = builder.requestMarshaller;
    responseMarshaller = builder.responseMarshaller;
  }

  public static MethodBuilder builder() {
    return new MethodBuilder();
  }

  public static String qualifiedName(String service, String method) {
    return service + "/" + method;
  }
}
