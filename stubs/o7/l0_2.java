// Stand-in for the Realtime Database sync tree: server cache, pending user writes, kept queries, listeners.
package o7;

import app.dispatch.TaskDispatcher;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import w7.ValueNode;
import w7.t_2;

public class l0_2 {
    public final ServerCache g = new ServerCache();
    public final HashSet<h_2> keptSynced = new HashSet<>();
    public final ArrayList<o7.t_2> registrations = new ArrayList<>();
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

    /** One value event for each listener at, above or below the changed path. */
    public synchronized List<Runnable> events(h_2 changed) {
        ArrayList<Runnable> events = new ArrayList<>();
        for (o7.t_2 registration : registrations) {
            h_2 path = registration.a.d;
            if (path.contains(changed) || changed.contains(path)) {
                j7.b_2 snapshot = new j7.b_2(registration.a, w7.m_2.h(new ValueNode(valueAt(path))));
                events.add(new TaskDispatcher(null, registration, null, snapshot, 19));
            }
        }
        return events;
    }

    /** Drops a write the server answered; an accepted one joins the server cache, a rejected one raises events. */
    public synchronized List<Runnable> ack(long writeId, boolean accepted) {
        Object[] write = writes.remove(writeId);
        if (accepted) {
            g.root = merge(g.root, (h_2) write[0], (b_2) write[1]);
            return new ArrayList<>();
        }
        return events((h_2) write[0]);
    }
}
