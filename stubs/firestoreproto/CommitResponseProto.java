// Stand-in for Firestore's CommitResponse proto: commit time and each write's update time.
package firestoreproto;

import java.util.ArrayList;
import java.util.List;
import model.VersionStamp;

public final class CommitResponseProto {
  private static final CommitResponseProto DEFAULT = new CommitResponseProto(VersionStamp.NONE, new ArrayList<>());
  public final VersionStamp commitTime;
  /**
   * Each write gives only a version stamp in this stub, unlike the real WriteResult, which also
   * carries transform results.
   */
  public final List<VersionStamp> writeResults;

  public CommitResponseProto(VersionStamp commitTime, List<VersionStamp> writeResults) {
    this.commitTime = commitTime;
    this.writeResults = writeResults;
  }

  public static CommitResponseProto defaultInstance() {
    return DEFAULT;
  }
}
