// Stand-in for the realtime database connection with an in-memory server that accepts on-disconnect writes.
package connection;

import callbacks.CallbackTask;
import java.util.ArrayList;
import java.util.List;

public class RealtimeConnection {
    public LinkState connectionState = LinkState.Disconnected;
    public boolean hasOnDisconnects;
    public boolean idle = true;
    public final List<QueuedDisconnect> onDisconnectQueue = new ArrayList<>();
    /** The on-disconnect requests the server got: action, path and value. */
    public final List<QueuedDisconnect> sent = new ArrayList<>();

    public void sendOnDisconnect(CallbackTask onComplete, Object data, String action, List<String> path) {
        // Every request succeeds at once here, where the real server may reject it.
        sent.add(new QueuedDisconnect(action, path, data, onComplete));
        onComplete.onRequestResult();
    }

    public void checkIdle() {
        idle = !hasOnDisconnects && onDisconnectQueue.isEmpty();
    }
}
