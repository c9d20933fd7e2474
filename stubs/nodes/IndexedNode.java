// Stand-in for the database's indexed node: a value written at a path.
package nodes;

public final class IndexedNode {
    public final Object value;

    public IndexedNode(Object value) {
        this.value = value;
    }
}
