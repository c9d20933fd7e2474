// Stand-in for the database's write persistence: the merges and overwrites saved, in order.
package sync;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nodes.IndexedNode;
import query.QueryTarget;

public final class WriteStore {
    /** Each saved write: where (a Location for merges, a QueryTarget for overwrites) and what. */
    public final List<List<Object>> saved = new ArrayList<>();

    public synchronized void saveMerge(Location location, MergeSet merge) {
        saved.add(Arrays.asList(location, merge));
    }

    public synchronized void saveOverwrite(QueryTarget query, IndexedNode node) {
        saved.add(Arrays.asList(query, node));
    }
}
