// Stand-in for the database's sync tree: tagged queries, their cached views and the write store.
package sync;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import operation.Operation;
import query.QueryTarget;

public final class ViewTree {
    public final Map<QueryTag, QueryTarget> queriesByTag = new HashMap<>();
    /** Each query's cached data: values by path below the query's location. */
    public final Map<QueryTarget, Map<Location, Object>> views = new HashMap<>();
    public final WriteStore persistence = new WriteStore();

    public synchronized QueryTarget queryForTag(QueryTag tag) {
        return queriesByTag.get(tag);
    }

    /** Applies the operation to the query's view; the events are the paths that changed. */
    public static List applyForQuery(ViewTree tree, QueryTarget query, Operation operation) {
        synchronized (tree) {
            return operation.applyTo(tree.views.computeIfAbsent(query, q -> new HashMap<>()));
        }
    }
}
