// Stand-in for Firestore's LRU parameters: cache size above which collection runs (-1 disables it).
package local;

public final class CollectorParams {
  public final long thresholdBytes;

  public CollectorParams(long thresholdBytes) {
    this.thresholdBytes = thresholdBytes;
  }
}
