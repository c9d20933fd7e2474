// Stand-in for Firestore's target data: a target id and the sequence number it was last used at.
package local;

public final class TargetEntry {
  public final int targetId;
  public final long sequenceNumber;

  public TargetEntry(int targetId, long sequenceNumber) {
    this.targetId = targetId;
    this.sequenceNumber = sequenceNumber;
  }
}
