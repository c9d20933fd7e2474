// Stand-in for a query: its path and parameters.
package view;

import core.Path;
import snapshot.QueryParams;

public class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }
}
