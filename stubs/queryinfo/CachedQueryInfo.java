// Stand-in for a cached query info and when it expires.
package queryinfo;

public class CachedQueryInfo {
    public final String queryInfo;
    public final long expiryTimeMs;

    public CachedQueryInfo(String queryInfo, long expiryTimeMs) {
        this.queryInfo = queryInfo;
        this.expiryTimeMs = expiryTimeMs;
    }
}
