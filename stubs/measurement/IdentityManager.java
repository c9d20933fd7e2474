// Stand-in for measurement's identity cache: the app instance id and when it was cached.
package measurement;

public class IdentityManager {
    public String cachedAppInstanceId;
    public long cachedAtMs;

    public void cacheAppInstanceId(String id) {
        cachedAppInstanceId = id;
        cachedAtMs = System.currentTimeMillis();
    }
}
