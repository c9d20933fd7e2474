// Stand-in for one level of the measurement logger: writes to android.util.Log.
package measurement;

import android.util.Log;

public class LogChannel {
    private final int level;

    public LogChannel(int level) {
        this.level = level;
    }

    public void log(String message) {
        Log.println(level, "FA", message);
    }

    public void logValue(String message, Object value) {
        log(message + ": " + value);
    }

    public void logWithArg(String message, Object arg) {
        logValue(message, arg);
    }

    public void logValues(Object first, String message, Object second) {
        log(message + ": " + first + ", " + second);
    }
}
