package app.services;

import socket.SocketEvent;

/** Handles the events of a socket connection. */
public interface ActionHandler {
    /**
     * The event is passed as is; the interface sets no thread.
     */
    void postUpdate(SocketEvent event);
}
