// Stand-in for Firestore's index backfiller: indexes cached documents not yet indexed, a bounded number per pass.
package local;

import java.util.HashSet;
import java.util.Set;

public final class IndexBackfill {
    public static final long backfillDelayMs = 60_000L;
    public final Database persistence;
    private final int maxDocumentsPerPass;
    public final Set<String> indexed = new HashSet<>();

    public IndexBackfill(Database persistence, int maxDocumentsPerPass) {
        this.persistence = persistence;
        this.maxDocumentsPerPass = maxDocumentsPerPass;
    }

    // Returns the number of documents written to the index.
    public Integer backfill() {
        int written = 0;
        for (String key : persistence.documentCache.docs.keySet()) {
            if (written < maxDocumentsPerPass && indexed.add(key)) {
                written++;
            }
        }
        return written;
    }
}
