// Stand-in for a view's cached node: the node and whether it is complete and filtered.
package view;

import snapshot.IndexedNode;
import snapshot.QueryParams;

public class NodeHolder {
    public final QueryParams params;
    public final boolean fullyInitialized;
    public final boolean filtered;

    public NodeHolder(QueryParams params, boolean fullyInitialized, boolean filtered) {
        this.params = params;
        this.fullyInitialized = fullyInitialized;
        this.filtered = filtered;
    }

    public IndexedNode getNode() {
        return params.node;
    }
}
