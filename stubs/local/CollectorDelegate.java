// Stand-in for Firestore's in-memory LRU delegate: targets and orphaned documents with sequence numbers.
package local;

import android.util.SparseArray;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import model.DocKey;

public final class CollectorDelegate {
  public final Map<Integer, TargetEntry> targets = new HashMap<>();
  public final Map<DocKey, Long> orphanedDocuments = new HashMap<>();

  /**
   * A fixed estimate from key path lengths, unlike the real delegate, which sums serialized sizes.
   */
  public long byteSize() {
    long size = 16L * targets.size();
    for (DocKey key : orphanedDocuments.keySet()) size += key.path.length() + 8;
    return size;
  }

  public long sequenceNumberCount() {
    return targets.size() + orphanedDocuments.size();
  }

  public void forEachTarget(SequenceCollector consumer) {
    for (TargetEntry target : targets.values()) consumer.accept(target);
  }

  public void forEachOrphanedDocument(SequenceCollector consumer) {
    for (Long sequenceNumber : orphanedDocuments.values()) consumer.accept(sequenceNumber);
  }

  public int removeTargets(long upperBound, SparseArray activeTargets) {
    int removed = 0;
    for (Iterator<TargetEntry> it = targets.values().iterator(); it.hasNext(); ) {
      TargetEntry target = it.next();
      if (target.sequenceNumber <= upperBound && activeTargets.get(target.targetId) == null) {
        it.remove();
        removed++;
      }
    }
    return removed;
  }

  public int removeOrphanedDocuments(long upperBound) {
    int before = orphanedDocuments.size();
    orphanedDocuments.values().removeIf(sequenceNumber -> sequenceNumber <= upperBound);
    return before - orphanedDocuments.size();
  }
}
