// Stand-in for a remote stream's states.
package remote;

public enum StreamState {
    Initial,
    Open
}
