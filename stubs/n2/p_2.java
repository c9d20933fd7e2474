// Stand-in for WorkManager's logger: writes to android.util.Log.
package n2;

import android.util.Log;

public class p_2 {
    private static final p_2 INSTANCE = new p_2();

    public static p_2 f() {
        return INSTANCE;
    }

    /**
     * Always logs, unlike WorkManager's level-filtered logger.
     */
    public void b(String tag, String message) {
        Log.d(tag, message);
    }

    public void i(String tag, String message) {
        Log.w(tag, message);
    }

    public void e(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
