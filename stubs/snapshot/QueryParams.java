// Stand-in for a node seen through a query index, with the children sorted by that index on demand.
package snapshot;

import java.util.Map;
import sorted.NodeSet;
import sorted.SortedNodes;

public class QueryParams {
    /** Marks that no indexed set is needed: the node's own key order serves. */
    public static final NodeSet FALLBACK = new NodeSet(new SortedNodes(new Index()));

    public final IndexedNode node;
    public final Index index;
    public NodeSet indexedSet;

    public QueryParams(IndexedNode node, Index index) {
        this.node = node;
        this.index = index;
    }

    public void ensureIndexed() {
        if (indexedSet != null) {
            return;
        }
        if (index instanceof PriorityIndex && node.children.values().stream().allMatch(child -> child.priority == null)) {
            indexedSet = FALLBACK;
            return;
        }
        SortedNodes sorted = new SortedNodes(index);
        for (Map.Entry<ChildKey, IndexedNode> child : node.children.entrySet()) {
            sorted.add(new NamedNode(child.getKey(), child.getValue()));
        }
        indexedSet = new NodeSet(sorted);
    }
}
