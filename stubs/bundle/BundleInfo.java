// Stand-in for Firestore's bundle metadata: its id and create time.
package bundle;

import model.VersionStamp;

public final class BundleInfo {
  public final String bundleId;
  public final VersionStamp createTime;

  public BundleInfo(String bundleId, VersionStamp createTime) {
    this.bundleId = bundleId;
    this.createTime = createTime;
  }
}
