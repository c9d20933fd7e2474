// Stand-in for the Realtime Database connection: sends to the server when connected, else keeps requests.
package m7;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class w_2 {
    public final DatabaseServer server;
    public q_2 h = q_2.Disconnected;
    public boolean G;
    public long j;
    public final ArrayList<r_2> m = new ArrayList<>();
    public final HashMap<Long, s_2> o = new HashMap<>();
    public final ArrayList<Object[]> pendingPuts = new ArrayList<>();

    public w_2(DatabaseServer server) {
        this.server = server;
    }

    public void e(String action, ArrayList<String> path, Map data, String hash, o7.i_2 listener) {
        if (h != q_2.Connected) {
            pendingPuts.add(new Object[] {action, path, data, listener});
            return;
        }
        listener.a(server.put(action, path, data), null);
    }

    /**
     * Sends at once even when disconnected; the real connection queues onDisconnect requests until
     * it can write.
     */
    public void m(z8.x_2 listener, Map data, String action, ArrayList<String> path) {
        listener.a(server.put(action, path, data), null);
    }

    public void k(long requestId) {
        s_2 get = o.remove(requestId);
        get.b.a(server.get(get.a));
    }

    /** An idle connection (nothing outstanding, no onDisconnect) is closed. */
    public void b() {
        if (h == q_2.Connected && !G && o.isEmpty() && m.isEmpty() && pendingPuts.isEmpty()) {
            h = q_2.Disconnected;
        }
    }
}
