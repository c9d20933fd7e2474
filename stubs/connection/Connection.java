// Stand-in for the realtime socket connection: its executor and the messages it handled.
package connection;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import socket.SocketEvent;

public class Connection {
    public final Executor executor;
    public final ArrayList<String> messages = new ArrayList<>();

    public Connection(Executor executor) {
        this.executor = executor;
    }

    public void handleEvent(SocketEvent event) {
        messages.add(event.text);
    }
}
