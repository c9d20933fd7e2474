// Stand-in for the database's query spec: a location and the params that filter and order it.
package query;

import java.util.Collections;
import java.util.Map;

import sync.Location;

public final class QueryTarget {
    public final Location location;
    public final Map<String, Object> params;

    public QueryTarget(Location location, Map<String, Object> params) {
        this.location = location;
        this.params = params;
    }

    /** The unfiltered query of a location. */
    public static QueryTarget defaultAt(Location location) {
        return new QueryTarget(location, Collections.emptyMap());
    }
}
