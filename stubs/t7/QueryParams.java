// Stand-in for Realtime Database query params: the wire form sent with requests.
package t7;

import java.util.HashMap;

public class QueryParams {
    public final HashMap<String, Object> wire = new HashMap<>();

    public HashMap<String, Object> d() {
        return new HashMap<>(wire);
    }
}
