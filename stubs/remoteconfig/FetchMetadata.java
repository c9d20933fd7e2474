// Stand-in for Remote Config's metadata client: fetch status and realtime backoff in preferences.
package remoteconfig;

import android.content.SharedPreferences;
import java.util.Date;

public final class FetchMetadata {
  public static final Date NO_BACKOFF_TIME = new Date(-1L);
  public final Object lock = new Object();
  public final SharedPreferences preferences;

  public FetchMetadata(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  public void markFailed() {
    synchronized (lock) {
      preferences.edit().putInt("last_fetch_status", 1).apply();
    }
  }

  public void markThrottled() {
    synchronized (lock) {
      preferences.edit().putInt("last_fetch_status", 2).apply();
    }
  }

  public void setRealtimeBackoff(int failedStreams, Date backoffEnd) {
    synchronized (lock) {
      preferences.edit()
          .putInt("num_failed_realtime_streams", failedStreams)
          .putLong("realtime_backoff_end_time_in_millis", backoffEnd.getTime())
          .apply();
    }
  }
}
