// Stand-in for Firestore's logger: level 1 is debug, 2 warn; logs to android.util.Log.
package logs;

import android.util.Log;

public final class Logger {
  public static int level = 2;

  public static boolean isDebugEnabled() {
    return level <= 1;
  }

  public static void log(int messageLevel, String tag, String message) {
    if (messageLevel < level) return;
    if (messageLevel <= 1) Log.d("Firestore", tag + ": " + message);
    else Log.w("Firestore", tag + ": " + message);
  }
}
