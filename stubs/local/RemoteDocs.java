// Stand-in for Firestore's remote document cache: documents as last read from or written to the backend.
package local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import model.DocKey;
import model.DocumentState;
import model.VersionStamp;

public final class RemoteDocs {
  public final Map<DocKey, DocumentState> docs = new HashMap<>();

  public DocumentState get(DocKey key) {
    DocumentState doc = docs.get(key);
    return doc != null ? doc.copy() : new DocumentState(key, VersionStamp.NONE, DocumentState.Kind.INVALID, new HashMap<>());
  }

  public void add(DocumentState doc, VersionStamp readTime) {
    // Ignores readTime, which Firestore records on the document.
    docs.put(doc.key, doc.copy());
  }

  public Map<DocKey, DocumentState> getAll(Set<DocKey> keys) {
    Map<DocKey, DocumentState> result = new HashMap<>();
    for (DocKey key : keys) result.put(key, get(key));
    return result;
  }
}
