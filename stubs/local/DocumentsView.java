// Stand-in for Firestore's local documents view: applies a user's queued batches to documents and saves the overlays.
package local;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import model.ChangeBatch;

public final class DocumentsView {
    private final MutationStore mutations;
    private final OverlayCache overlayCache;

    /**
     * The document cache and index manager are ignored here, and the real view uses both.
     */
    public DocumentsView(DocumentCache documents, MutationStore mutations, OverlayCache overlayCache, IndexManager indexManager) {
        this.mutations = mutations;
        this.overlayCache = overlayCache;
    }

    public void recalculateOverlays(Set documents) {
        for (Object item : documents) {
            Map.Entry doc = (Map.Entry) item;
            Map data = doc.getValue() == null ? null : new HashMap((Map) doc.getValue());
            for (Object batch : mutations.list()) {
                data = ((ChangeBatch) batch).applyTo((String) doc.getKey(), data);
            }
            overlayCache.overlays.put((String) doc.getKey(), data);
        }
    }
}
