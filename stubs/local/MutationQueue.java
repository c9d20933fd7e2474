// Stand-in for Firestore's mutation queue: pending write batches in id order.
package local;

import com.google.protobuf.ByteString;
import java.util.ArrayList;
import java.util.List;
import mutations.PendingBatch;
import rpc.Helpers;

public final class MutationQueue {
  public final List<PendingBatch> batches = new ArrayList<>();
  public ByteString lastStreamToken = ByteString.EMPTY;

  public void acknowledge(PendingBatch batch, ByteString streamToken) {
    Helpers.hardAssert("Can only acknowledge the first batch in the mutation queue", !batches.isEmpty() && batches.get(0).batchId == batch.batchId);
    lastStreamToken = streamToken;
  }

  public void remove(PendingBatch batch) {
    Helpers.hardAssert("Can only remove the first entry of the mutation queue", !batches.isEmpty() && batches.get(0).batchId == batch.batchId);
    batches.remove(0);
  }

  public void checkConsistency() {
    for (int i = 1; i < batches.size(); i++) {
      Helpers.hardAssert("Batches out of order: %d after %d", batches.get(i - 1).batchId < batches.get(i).batchId, batches.get(i).batchId, batches.get(i - 1).batchId);
    }
  }
}
