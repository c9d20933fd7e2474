// Stand-in for Firestore's mutable document: key, version, kind and fields.
package model;

import java.util.HashMap;
import java.util.Map;

public final class DocumentState {
  /**
   * Two kinds only; Firestore also has NO_DOCUMENT and UNKNOWN_DOCUMENT.
   */
  public enum Kind { FOUND, INVALID }

  public final DocKey key;
  public VersionStamp version;
  public Kind kind;
  public Map<String, Object> fields;

  public DocumentState(DocKey key, VersionStamp version, Kind kind, Map<String, Object> fields) {
    this.key = key;
    this.version = version;
    this.kind = kind;
    this.fields = fields;
  }

  public DocumentState copy() {
    return new DocumentState(key, version, kind, new HashMap<>(fields));
  }
}
