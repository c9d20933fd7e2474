// Stand-in for an on-disconnect request waiting for the connection.
package connection;

import callbacks.CallbackTask;
import java.util.List;

public class QueuedDisconnect {
    public final String action;
    public final List<String> path;
    public final Object data;
    public final CallbackTask onComplete;

    public QueuedDisconnect(String action, List<String> path, Object data, CallbackTask onComplete) {
        this.action = action;
        this.path = path;
        this.data = data;
        this.onComplete = onComplete;
    }
}
