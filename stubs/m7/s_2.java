// Stand-in for an outstanding get request: the request and its reply callback.
package m7;

import java.util.Map;

public class s_2 {
    public final Map a;
    public final h_2 b;

    public s_2(Map a, h_2 b) {
        this.a = a;
        this.b = b;
    }
}
