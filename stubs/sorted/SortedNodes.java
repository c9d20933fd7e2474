// Stand-in for the sorted set of named children, with predecessor lookup.
package sorted;

import java.util.Comparator;
import java.util.TreeSet;
import snapshot.NamedNode;

public class SortedNodes extends TreeSet<NamedNode> {
    public SortedNodes(Comparator<NamedNode> order) {
        super(order);
    }

    public NamedNode predecessor(Object node) {
        return lower((NamedNode) node);
    }
}
