// Stand-in for the priority index: orders children by their priority, then by key.
package snapshot;

public class PriorityIndex extends Index {
    public static final PriorityIndex INSTANCE = new PriorityIndex();

    @Override
    protected Object keyOf(IndexedNode node) {
        return node == null || node.priority == null ? null : node.priority.value;
    }
}
