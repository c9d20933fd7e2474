// Stand-in for the Realtime Database log wrapper: debug lines to android.util.Log.
package v7;

import android.util.Log;

public class c_2 {
    private final String tag;

    public c_2(String tag) {
        this.tag = tag;
    }

    public boolean c() {
        return Log.isLoggable(tag, Log.DEBUG);
    }

    public void a(Throwable error, String message) {
        Log.d(tag, message, error);
    }
}
