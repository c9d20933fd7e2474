// Stand-in for Firestore's verify mutation: the document must still have the version read.
package mutations;

import model.DocKey;
import model.DocumentState;
import model.VersionStamp;

public final class VersionCheck extends PendingWrite {
  public final VersionStamp expected;

  public VersionCheck(DocKey key, VersionStamp expected) {
    super(key, null);
    this.expected = expected;
  }

  @Override
  public void applyResult(DocumentState doc, WriteOutcome result) {
    throw new IllegalStateException("VersionCheck should only be used in transactions.");
  }
}
