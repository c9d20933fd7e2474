// Stand-in for Remote Config's realtime handler: stream state, retries with backoff, listener errors.
package remoteconfig;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import configerrors.ConfigServerError;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class RealtimeConnection {
  public final FetchMetadata metadata;
  public final List<String> updates = new ArrayList<>();
  public final List<ConfigServerError> errors = new ArrayList<>();
  private final Runnable reconnect;
  private final Handler handler = new Handler(Looper.getMainLooper());
  public int retriesRemaining = 8;
  public boolean connecting;

  public RealtimeConnection(FetchMetadata metadata, Runnable reconnect) {
    this.metadata = metadata;
    this.reconnect = reconnect;
  }

  public synchronized void setConnecting(boolean connecting) {
    this.connecting = connecting;
  }

  public StreamListener listenerFor(HttpURLConnection connection) {
    return new StreamListener(connection, this);
  }

  // Closes the response body; an error response has none, and its error stream stays readable.
  public static void close(HttpURLConnection connection) {
    if (connection == null) return;
    try {
      connection.getInputStream().close();
    } catch (IOException e) {
      Log.d("FirebaseRemoteConfig", "No response body to close: " + e);
    }
  }

  public static boolean isRetryable(int status) {
    return status == 408 || status == 429 || status == 502 || status == 503 || status == 504;
  }

  // Each failed stream doubles the wait, from 2 minutes up to 256.
  public void updateBackoff(Date now) {
    int failed = metadata.preferences.getInt("num_failed_realtime_streams", 0) + 1;
    long backoffMillis = (1L << Math.min(failed, 8)) * 60_000L;
    metadata.setRealtimeBackoff(failed, new Date(now.getTime() + backoffMillis));
  }

  public static String readError(InputStream errorStream) {
    if (errorStream == null) return "Unable to connect to the server.";
    StringBuilder body = new StringBuilder();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream, StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) body.append(line);
    } catch (IOException e) {
      return "Unable to connect to the server.";
    }
    return body.toString();
  }

  public synchronized void propagateError(ConfigServerError error) {
    // This stub only collects the error; the Remote Config realtime client hands it to each
    // registered listener's onError.
    errors.add(error);
  }

  // Waits until the backoff ends, then reconnects while retries remain.
  public synchronized void retryLater() {
    if (retriesRemaining <= 0) {
      propagateError(new ConfigServerError(0, "Unable to connect to the server. Check your connection and try again.", 0));
      return;
    }
    retriesRemaining--;
    long backoffEnd = metadata.preferences.getLong("realtime_backoff_end_time_in_millis", -1L);
    handler.postDelayed(reconnect, Math.max(0L, backoffEnd - System.currentTimeMillis()));
  }
}
