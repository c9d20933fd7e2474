// Stand-in for the measurement runner's logs: an error and a verbose channel.
package measurement;

import android.util.Log;

public final class LogCategory {
    public final LogChannel errorLog = new LogChannel(Log.ERROR);
    public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);

    public static LogContext wrapAppId(String appId) {
        return new LogContext(appId);
    }
}
