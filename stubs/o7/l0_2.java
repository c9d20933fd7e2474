// Stand-in for the Realtime Database sync tree: server cache, pending user writes, kept queries, listeners.
package o7;

import java.util.Map;
import java.util.TreeMap;
import w7.ValueNode;
import w7.t_2;

public class l0_2 {
    public final ServerCache g = new ServerCache();
    public final TreeMap<Long, Object[]> writes = new TreeMap<>();

    /** The server value at path with the pending writes laid over it, oldest first. */
    public synchronized Object valueAt(h_2 path) {
        Object root = g.root;
        for (Object[] write : writes.values()) {
            root = merge(root, (h_2) write[0], (b_2) write[1]);
        }
        return ValueNode.at(root, path.segments);
    }

    static Object merge(Object root, h_2 path, b_2 changes) {
        for (Map.Entry entry : changes) {
            root = ValueNode.with(root, path.h((h_2) entry.getKey()).segments, 0, ((t_2) entry.getValue()).getValue());
        }
        return root;
    }
}
