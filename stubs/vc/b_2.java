// Stand-in for Realtime Database server values: made and resolved as CoreUtils does it.
package vc;

import app.support.CoreUtils;
import java.util.HashMap;

public class b_2 {
    public static HashMap g(r7.a_2 clock) {
        return CoreUtils.timestampMap(clock);
    }

    public static o7.b_2 j(o7.b_2 changes, o7.l0_2 tree, o7.h_2 path, HashMap values) {
        return CoreUtils.resolveChildren(changes, tree, path, values);
    }
}
