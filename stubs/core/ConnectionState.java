// Stand-in for the client's online state.
package core;

public enum ConnectionState {
    UNKNOWN,
    ONLINE,
    OFFLINE
}
