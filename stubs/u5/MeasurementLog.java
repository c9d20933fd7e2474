// Stand-in for measurement's logger: error and warning channels to android.util.Log.
package u5;

import android.util.Log;

public class MeasurementLog {
    public final Channel f = new Channel(Log.ERROR);
    public final Channel w = new Channel(Log.WARN);

    public static class Channel {
        private final int level;

        Channel(int level) {
            this.level = level;
        }

        public void b(String message) {
            Log.println(level, "FA", message);
        }

        public void c(String message, Object value) {
            Log.println(level, "FA", message + ": " + value);
        }
    }
}
