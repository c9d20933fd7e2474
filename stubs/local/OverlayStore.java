// Stand-in for Firestore's document overlay cache: the local view of a document and the batch that made it.
package local;

import java.util.HashMap;
import java.util.Map;
import model.DocKey;
import model.DocumentState;

public final class OverlayStore {
  public final Map<DocKey, DocumentState> overlays = new HashMap<>();
  public final Map<DocKey, Integer> batchIds = new HashMap<>();

  public void save(DocKey key, DocumentState doc, int batchId) {
    overlays.put(key, doc);
    batchIds.put(key, batchId);
  }

  public void removeForBatch(int batchId) {
    batchIds.entrySet().removeIf(entry -> {
      if (entry.getValue() != batchId) return false;
      overlays.remove(entry.getKey());
      return true;
    });
  }
}
