// Stand-in for Firestore's local documents view: remote documents with the pending writes applied.
package local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import model.DocKey;
import model.DocumentState;
import mutations.PendingBatch;
import mutations.PendingWrite;
import mutations.VersionCheck;

public final class DocumentViews {
  public final RemoteDocs remoteDocs;
  private final MutationQueue queue;
  private final OverlayStore overlays;

  public DocumentViews(RemoteDocs remoteDocs, MutationQueue queue, OverlayStore overlays) {
    this.remoteDocs = remoteDocs;
    this.queue = queue;
    this.overlays = overlays;
  }

  public void recalculate(Map<DocKey, DocumentState> docs) {
    for (DocumentState remote : docs.values()) {
      DocumentState view = remote.copy();
      int lastBatch = -1;
      for (PendingBatch batch : queue.batches) {
        for (PendingWrite write : batch.writes) {
          // Any write here except a version check replaces every field and marks the document
          // found, whereas the real view applies each mutation's own effect, such as merging a
          // patch or a delete.
          if (!write.key.equals(view.key) || write instanceof VersionCheck) continue;
          view.fields = new HashMap<>(write.value);
          view.kind = DocumentState.Kind.FOUND;
          lastBatch = batch.batchId;
        }
      }
      if (lastBatch >= 0) overlays.save(view.key, view, lastBatch);
    }
  }

  public Map<DocKey, DocumentState> documentsFor(Set<DocKey> keys) {
    Map<DocKey, DocumentState> result = new HashMap<>();
    for (DocKey key : keys) {
      DocumentState overlay = overlays.overlays.get(key);
      result.put(key, overlay != null ? overlay : remoteDocs.get(key));
    }
    return result;
  }
}
