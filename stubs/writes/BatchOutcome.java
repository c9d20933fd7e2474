// Stand-in for Firestore's mutation batch result: the batch, commit version, results and document versions.
package writes;

import collections.SortedLookup;
import com.google.protobuf.ByteString;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import model.DocKey;
import model.VersionStamp;
import mutations.PendingBatch;
import mutations.WriteOutcome;
import rpc.Helpers;

public final class BatchOutcome {
  public final PendingBatch batch;
  public final VersionStamp commitVersion;
  public final List<WriteOutcome> results;
  public final ByteString streamToken;
  public final SortedLookup docVersions;

  public BatchOutcome(PendingBatch batch, VersionStamp commitVersion, List<WriteOutcome> results, ByteString streamToken) {
    Helpers.hardAssert("Mutations sent %d must equal results received %d", batch.writes.size() == results.size(), batch.writes.size(), results.size());
    this.batch = batch;
    this.commitVersion = commitVersion;
    this.results = results;
    this.streamToken = streamToken;
    Map<DocKey, VersionStamp> versions = new HashMap<>();
    for (int i = 0; i < results.size(); i++) versions.put(batch.writes.get(i).key, results.get(i).version);
    this.docVersions = new SortedLookup(versions);
  }
}
