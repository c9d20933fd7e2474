// Stand-in for Firestore's local store: the sequence number at which each document was last used.
package local;

import java.util.HashMap;
import java.util.Map;

public final class LocalStorage {
    public final Map<String, Long> lastUsed = new HashMap<>();
}
