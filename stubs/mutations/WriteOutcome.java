// Stand-in for Firestore's mutation result: the write's version and its server transform values.
package mutations;

import java.util.Map;
import model.VersionStamp;

public final class WriteOutcome {
  public final VersionStamp version;
  public final Map<String, Object> transforms;

  public WriteOutcome(VersionStamp version, Map<String, Object> transforms) {
    this.version = version;
    this.transforms = transforms;
  }
}
