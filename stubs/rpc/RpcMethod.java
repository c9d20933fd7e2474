// Stand-in for gRPC's method descriptor: type and full name of one RPC.
package rpc;

import v4.MethodBuilder;

public final class RpcMethod {
  public final CallType type;
  public final String fullName;

  public RpcMethod(MethodBuilder builder) {
    if (builder.type == null || builder.fullName == null) throw new NullPointerException("type and fullName are required");
    type = builder.type;
    fullName = builder.fullName;
  }

  public static MethodBuilder builder() {
    return new MethodBuilder();
  }

  /**
   * Null names come out as "null"; gRPC's generateFullMethodName rejects them.
   */
  public static String qualifiedName(String service, String method) {
    return service + "/" + method;
  }
}
