// Stand-in for the comparator of view changes: kind 2 orders them by the query's index.
package sorting;

import app.services.ActionDispatcher;
import java.util.Comparator;
import snapshot.Index;
import snapshot.NamedNode;
import view.Change;

public class OrderingComparator implements Comparator<Change> {
    private final ActionDispatcher owner;

    public OrderingComparator(ActionDispatcher owner, int kind) {
        this.owner = owner;
    }

    @Override
    public int compare(Change a, Change b) {
        Index index = (Index) owner.second;
        return index.compare(new NamedNode(a.childKey, a.snapshot.node), new NamedNode(b.childKey, b.snapshot.node));
    }
}
