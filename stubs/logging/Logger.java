// Stand-in for Crashlytics' logger: writes to android.util.Log under its tag.
package logging;

import android.util.Log;

public class Logger {
    public static final Logger defaultLogger = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    /**
     * Unlike Crashlytics, nothing checks isLoggable before logging.
     */
    public void verbose(String text) {
        Log.v(tag, text);
    }

    public void warn(String text, Throwable error) {
        Log.w(tag, text, error);
    }

    public void error(String text, Throwable error) {
        Log.e(tag, text, error);
    }
}
