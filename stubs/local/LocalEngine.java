// Stand-in for Firestore's local store: caches, mutation queue, overlays and bundles.
package local;

import android.util.SparseArray;

public final class LocalEngine {
  public final SparseArray activeTargets = new SparseArray();
  public final RemoteDocs remoteDocuments = new RemoteDocs();
  public final MutationQueue mutationQueue = new MutationQueue();
  public final OverlayStore overlays = new OverlayStore();
  public final DocumentViews localViews = new DocumentViews(remoteDocuments, mutationQueue, overlays);
  public final Object bundleStore;

  public LocalEngine(Object bundleStore) {
    this.bundleStore = bundleStore;
  }
}
