// Stand-in for a query index: orders children by their value, then by key.
package snapshot;

import java.util.Comparator;

public class Index implements Comparator<NamedNode> {
    @Override
    public int compare(NamedNode a, NamedNode b) {
        int byValue = compareValues(keyOf(a.node), keyOf(b.node));
        return byValue != 0 ? byValue : a.name.compareTo(b.name);
    }

    protected Object keyOf(IndexedNode node) {
        return node == null ? null : node.value;
    }

    /** null first, then false/true, numbers, strings. */
    static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null) {
            return rank;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Other values compare as strings via toString; Firebase orders objects after all strings.
        return a.toString().compareTo(b.toString());
    }

    private static int rank(Object v) {
        return v == null ? 0 : v instanceof Boolean ? 1 : v instanceof Number ? 2 : 3;
    }
}
