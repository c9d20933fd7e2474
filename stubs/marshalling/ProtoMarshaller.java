// Stand-in for gRPC's protobuf marshaller: knows the message type by its default instance.
package marshalling;

public final class ProtoMarshaller {
  public final Object defaultInstance;

  public ProtoMarshaller(Object defaultInstance) {
    this.defaultInstance = defaultInstance;
  }
}
