// Stand-in for gRPC metadata: header values by key.
package cb;

import java.util.HashMap;

public class i1_2 {
    public final HashMap<String, String> a = new HashMap<>();
}
