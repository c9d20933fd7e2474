// Stand-in for the library's logger: level 1 is debug, anything else a warning; format then android.util.Log.
package logging;

import android.util.Log;

public final class Diagnostics {
    public static void log(int level, String tag, String format, Object... args) {
        Log.println(level == 1 ? Log.DEBUG : Log.WARN, tag, String.format(format, args));
    }
}
