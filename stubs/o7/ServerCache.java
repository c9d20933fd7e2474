// Stand-in for the Realtime Database persistence: the server data cached in memory.
package o7;

import java.util.HashSet;
import java.util.concurrent.Callable;
import w7.ValueNode;

public class ServerCache {
    public Object root;
    public final HashSet<h_2> complete = new HashSet<>();

    public synchronized Object d(Callable<?> work) {
        try {
            return work.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public synchronized CacheNode l(t7.h_2 query) {
        return new CacheNode(w7.m_2.h(new ValueNode(ValueNode.at(root, query.a.segments))));
    }

    public synchronized boolean isComplete(h_2 path) {
        for (h_2 known : complete) {
            if (known.contains(path)) {
                return true;
            }
        }
        return false;
    }

    public synchronized void put(h_2 path, Object value, boolean complete) {
        root = ValueNode.with(root, path.segments, 0, value);
        if (complete) {
            this.complete.add(path);
        }
    }
}
