// Stand-in for measurement's event factory.
package u5;

import android.os.Bundle;

public class k4_2 {
    public v_2 B(String name, Bundle params, String origin, long time, boolean checkParams) {
        return new v_2(name, params == null ? new Bundle() : new Bundle(params), origin, time);
    }
}
