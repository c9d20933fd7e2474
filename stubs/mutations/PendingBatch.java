// Stand-in for Firestore's mutation batch: an id and its writes.
package mutations;

import java.util.HashSet;
import java.util.List;
import model.DocKey;

public final class PendingBatch {
  public final int batchId;
  public final List<PendingWrite> writes;

  public PendingBatch(int batchId, List<PendingWrite> writes) {
    this.batchId = batchId;
    this.writes = writes;
  }

  public HashSet<DocKey> keys() {
    HashSet<DocKey> keys = new HashSet<>();
    for (PendingWrite write : writes) keys.add(write.key);
    return keys;
  }
}
