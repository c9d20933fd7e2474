// Stand-in for the socket's event runner: kind 14 hands the event to the dispatcher's connection.
package measurement;

import app.services.ActionDispatcher;
import connection.Connection;
import socket.SocketEvent;

public class SelectorRunnable implements Runnable {
    private final ActionDispatcher owner;
    private final SocketEvent event;

    public SelectorRunnable(int kind, ActionDispatcher owner, SocketEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void run() {
        ((Connection) owner.second).handleEvent(event);
    }
}
