// Stand-in for Firestore's bundle metadata.
package bundle;

import model.VersionStamp;

public final class BundleInfo {
  public final String bundleId;
  public final int schemaVersion;
  public final VersionStamp createTime;
  public final int totalDocuments;
  public final long totalBytes;

  public BundleInfo(String bundleId, int schemaVersion, VersionStamp createTime, int totalDocuments, long totalBytes) {
    this.bundleId = bundleId;
    this.schemaVersion = schemaVersion;
    this.createTime = createTime;
    this.totalDocuments = totalDocuments;
    this.totalBytes = totalBytes;
  }
}
