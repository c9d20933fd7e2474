// Stand-in for Firestore's Write proto: a document name with fields to set, or a version to verify.
package firestoreproto;

import java.util.Map;
import model.VersionStamp;

public final class WriteProto {
  public final String name;
  public final Map<String, Object> fields;
  public final VersionStamp verifyVersion;

  public WriteProto(String name, Map<String, Object> fields, VersionStamp verifyVersion) {
    this.name = name;
    this.fields = fields;
    this.verifyVersion = verifyVersion;
  }
}
