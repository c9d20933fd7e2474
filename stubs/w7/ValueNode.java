// Stand-in for Realtime Database nodes as plain values: null, a leaf, or a map of children.
package w7;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ValueNode implements t_2 {
    public final Object value;

    public ValueNode(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public boolean isEmpty() {
        return value == null;
    }

    public static Object at(Object root, List<String> path) {
        for (String key : path) {
            root = root instanceof Map ? ((Map) root).get(key) : null;
        }
        return root;
    }

    /** A copy of root with value at path; an empty map left behind counts as no value. */
    public static Object with(Object root, List<String> path, int from, Object value) {
        if (from == path.size()) {
            return value instanceof Map && ((Map) value).isEmpty() ? null : value;
        }
        HashMap<String, Object> copy = root instanceof Map ? new HashMap<>((Map<String, Object>) root) : new HashMap<>();
        String key = path.get(from);
        Object child = with(copy.get(key), path, from + 1, value);
        if (child == null) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return copy.isEmpty() ? null : copy;
    }
}
