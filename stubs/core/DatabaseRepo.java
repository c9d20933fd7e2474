// Stand-in for the database repo: its connection, its run loop and the writes kept for disconnect.
package core;

import connection.RealtimeConnection;
import java.util.HashMap;
import java.util.concurrent.Executor;
import snapshot.IndexedNode;

public class DatabaseRepo implements TaskScheduler {
    public final RealtimeConnection connection;
    private final Executor runLoop;
    public final HashMap<DataPath, IndexedNode> onDisconnectWrites = new HashMap<>();

    public DatabaseRepo(RealtimeConnection connection, Executor runLoop) {
        this.connection = connection;
        this.runLoop = runLoop;
    }

    @Override
    public void schedule(Runnable work) {
        runLoop.execute(work);
    }
}
