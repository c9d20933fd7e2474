// Stand-in for the ads client's log helper: writes to android.util.Log.
package util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {}

    public static void logException(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void logMessage(String message) {
        Log.d("Ads", message);
    }
}
