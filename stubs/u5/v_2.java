// Stand-in for a measurement event: name, params, origin and time.
package u5;

import android.os.Bundle;

public class v_2 {
    public final String a;
    public final Bundle b;
    public final String c;
    public final long d;

    public v_2(String a, Bundle b, String c, long d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
