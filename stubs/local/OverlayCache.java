// Stand-in for a user's overlay cache: each document's data with the user's pending batches applied.
package local;

import java.util.HashMap;
import java.util.Map;

public final class OverlayCache {
    public final Map<String, Map<String, Object>> overlays = new HashMap<>();
}
