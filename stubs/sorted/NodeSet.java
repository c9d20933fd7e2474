// Stand-in for a node's children indexed by a query index.
package sorted;

public class NodeSet {
    public final SortedNodes map;

    public NodeSet(SortedNodes map) {
        this.map = map;
    }
}
