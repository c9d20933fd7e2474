// Stand-in for Firestore's LRU garbage collector: drops the least recently used documents past a maximum.
package local;

import java.util.ArrayList;
import logging.Diagnostics;

public final class GarbageCollector {
    public final Database persistence;
    private final int maxDocuments;

    public GarbageCollector(Database persistence, int maxDocuments) {
        this.persistence = persistence;
        this.maxDocuments = maxDocuments;
    }

    /**
     * The real collector works from a byte threshold and removes targets too, and this only trims
     * documents past a count.
     */
    public CollectionResults collect(LocalStorage store) {
        ArrayList<String> keys = new ArrayList<>(store.lastUsed.keySet());
        keys.sort((a, b) -> Long.compare(store.lastUsed.get(a), store.lastUsed.get(b)));
        int removed = Math.max(0, keys.size() - maxDocuments);
        for (String key : keys.subList(0, removed)) {
            store.lastUsed.remove(key);
            persistence.documentCache.docs.remove(key);
        }
        Diagnostics.log(1, "LruGarbageCollector", "Removed %d documents", removed);
        return new CollectionResults(true, removed, 0, removed);
    }
}
