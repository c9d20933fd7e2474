// Stand-in for the completion of an on-disconnect write (kind 10): the repo keeps the write, the callback is told.
package callbacks;

import core.DataPath;
import core.DatabaseRepo;
import snapshot.IndexedNode;
import view.WriteCallback;

public class CallbackTask {
    private final DatabaseRepo repo;
    private final DataPath path;
    private final IndexedNode node;
    private final WriteCallback callback;

    public CallbackTask(DatabaseRepo repo, DataPath path, IndexedNode node, WriteCallback callback, int kind) {
        this.repo = repo;
        this.path = path;
        this.node = node;
        this.callback = callback;
    }

    /** The server accepted the request. */
    public void onRequestResult() {
        repo.onDisconnectWrites.put(path, node);
        callback.onComplete(null);
    }
}
