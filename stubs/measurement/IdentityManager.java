// Stand-in for measurement's identity cache: the cached app instance id.
package measurement;

public class IdentityManager {
    public String cachedAppInstanceId;

    public void cacheAppInstanceId(String id) {
        cachedAppInstanceId = id;
    }
}
