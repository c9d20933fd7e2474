// Stand-in for Firestore's set mutation: the fields written to one document.
package mutations;

import java.util.HashMap;
import java.util.Map;
import model.DocKey;
import model.DocumentState;

public class PendingWrite {
  public final DocKey key;
  public final Map<String, Object> value;

  public PendingWrite(DocKey key, Map<String, Object> value) {
    this.key = key;
    this.value = value;
  }

  /**
   * No key check or committed-mutations flag, unlike Firestore.
   */
  public void applyResult(DocumentState doc, WriteOutcome result) {
    Map<String, Object> fields = new HashMap<>(value);
    fields.putAll(result.transforms);
    doc.fields = fields;
    doc.version = result.version;
    doc.kind = DocumentState.Kind.FOUND;
  }
}
