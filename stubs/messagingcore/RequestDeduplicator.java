// Stand-in for Messaging's request deduplicator: the running request task for each key.
package messagingcore;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public final class RequestDeduplicator {
  public final Map<String, Task> pending = new HashMap<>();
}
