// Stand-in for the query info cache: entries and waiting requests by third-party-cookie flag.
package queryinfo;

import android.util.Pair;
import java.util.HashMap;
import java.util.List;
import signals.QueryInfoCallback;

public class QueryInfoCache {
    public final HashMap<Boolean, CachedQueryInfo> cachedEntries = new HashMap<>();
    public final HashMap<Boolean, List<Pair>> pendingRequests = new HashMap<>();

    /** Answers a request (its callback first in the pair) with the entry. */
    public void deliver(CachedQueryInfo entry, Pair request, boolean fromCache) {
        ((QueryInfoCallback) request.first).onSuccess(entry.queryInfo);
    }
}
