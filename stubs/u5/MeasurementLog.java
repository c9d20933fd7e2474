// Stand-in for measurement's service-client logger: error and warning channels.
package u5;

import android.util.Log;
import measurement.LogChannel;

public class MeasurementLog {
    public final Channel f = new Channel(Log.ERROR);
    public final Channel w = new Channel(Log.WARN);

    public static class Channel extends LogChannel {
        Channel(int level) {
            super(level);
        }

        public void b(String message) {
            log(message);
        }

        public void c(String message, Object value) {
            logValue(message, value);
        }
    }
}
