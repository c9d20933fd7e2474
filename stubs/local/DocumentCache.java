// Stand-in for Firestore's remote document cache: documents by key, in memory.
package local;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class DocumentCache {
    public final Map<String, Map<String, Object>> docs = new HashMap<>();

    // One entry per key; a key with no document gets a null value.
    public Set getAll(Set keys) {
        HashSet result = new HashSet();
        for (Object key : keys) {
            // Missing keys map to null here; Firestore's cache gives an invalid document.
            result.add(new AbstractMap.SimpleImmutableEntry(key, docs.get(key)));
        }
        return result;
    }
}
