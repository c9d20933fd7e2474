// Stand-in for Realtime Database server values: generates them and resolves placeholders.
package vc;

import java.util.HashMap;
import java.util.Map;

public class b_2 {
    public static HashMap g(r7.a_2 clock) {
        HashMap values = new HashMap();
        values.put("timestamp", clock.b());
        return values;
    }

    public static o7.b_2 j(o7.b_2 changes, o7.l0_2 tree, o7.h_2 path, HashMap values) {
        o7.b_2 resolved = o7.b_2.b;
        for (Map.Entry entry : changes) {
            Object value = resolve(((w7.t_2) entry.getValue()).getValue(), values);
            resolved = resolved.e((o7.h_2) entry.getKey(), new w7.ValueNode(value));
        }
        return resolved;
    }

    /** Replaces each {".sv": name} with the server value of that name; unknown names stay. */
    public static Object resolve(Object value, Map values) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        if (map.containsKey(".sv")) {
            Object name = map.get(".sv");
            return values.containsKey(name) ? values.get(name) : value;
        }
        HashMap<String, Object> copy = new HashMap<>();
        for (Map.Entry<String, Object> child : map.entrySet()) {
            copy.put(child.getKey(), resolve(child.getValue(), values));
        }
        return copy;
    }
}
