// Stand-in for the Realtime Database connection states.
package m7;

public enum q_2 {
    Disconnected, GettingToken, Connecting, Authenticating, Connected
}
