// Stand-in for a child node paired with its key.
package snapshot;

public class NamedNode {
    public final ChildKey name;
    public final IndexedNode node;

    public NamedNode(ChildKey name, IndexedNode node) {
        this.name = name;
        this.node = node;
    }
}
