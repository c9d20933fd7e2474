// Stand-in for Remote Config's fetch handler and backend: the server's values, fetched unless the cache is fresh.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import configerrors.FetchThrottledError;
import java.util.HashMap;
import java.util.Map;

public final class FetchHandler {
  public final FetchMetadata metadata;
  public final Map<String, String> serverValues;

  public FetchHandler(FetchMetadata metadata, Map<String, String> serverValues) {
    this.metadata = metadata;
    this.serverValues = serverValues;
  }

  // The cached configs answer while the last fetch is younger than the interval; else the server's do.
  public Task fetchIfNeeded(long minimumIntervalSeconds, Task cachedConfigs, Map fetchedConfigs) {
    long now = System.currentTimeMillis();
    long lastFetch = metadata.preferences.getLong("last_fetch_time_in_millis", -1L);
    if (cachedConfigs.isSuccessful() && lastFetch >= 0 && now - lastFetch < minimumIntervalSeconds * 1000L) {
      return Tasks.forResult(cachedConfigs.getResult());
    }
    long throttleEnd = metadata.preferences.getLong("backoff_end_time_in_millis", -1L);
    if (now < throttleEnd) {
      return Tasks.forException(new FetchThrottledError("Fetch is throttled."));
    }
    // No request is made here, unlike Remote Config, which fetches from its backend.
    fetchedConfigs.clear();
    fetchedConfigs.putAll(serverValues);
    return Tasks.forResult(new HashMap<>(serverValues));
  }
}
