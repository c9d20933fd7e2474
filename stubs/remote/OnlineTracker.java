// Stand-in for Firestore's online state tracker: the state, its timeout and warnings logged.
package remote;

import android.util.Log;
import core.ConnectionState;

public final class OnlineTracker {
    public ConnectionState state = ConnectionState.UNKNOWN;
    public Object timeout;

    public void logIssue(String reason) {
        Log.w("OnlineStateTracker", "Could not reach the backend. " + reason);
    }

    public void setState(ConnectionState state) {
        this.state = state;
    }
}
