// Stand-in for the realtime connection's states.
package connection;

public enum LinkState {
    Disconnected, Connecting, Authenticating, Connected
}
