// Stand-in for Firestore's Value proto: one field value.
package firestoreproto;

public final class ProtoValue {
  public final Object value;

  public ProtoValue(Object value) {
    this.value = value;
  }
}
