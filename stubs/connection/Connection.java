// Stand-in for the realtime socket connection: its executor and the events it handled.
package connection;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import socket.SocketEvent;

public class Connection {
    public final Executor executor;
    public final ArrayList<String> messages = new ArrayList<>();
    public boolean open;

    public Connection(Executor executor) {
        this.executor = executor;
    }

    public void handleEvent(SocketEvent event) {
        switch (event.type) {
            case "open":
                open = true;
                break;
            case "close":
                open = false;
                break;
            default:
                messages.add(event.text);
        }
    }
}
