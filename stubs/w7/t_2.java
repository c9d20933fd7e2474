// Stand-in for a Realtime Database node.
package w7;

import java.util.Map;

public interface t_2 {
    Object getValue();

    boolean isEmpty();

    /** Whether this is a leaf: a value that is not a map of children. */
    default boolean n() {
        return !isEmpty() && !(getValue() instanceof Map);
    }

    /** The priority node; a plain value has none. */
    default t_2 f() {
        return f_2.EMPTY;
    }

    /** A leaf of this value with the given priority. */
    default t_2 A(t_2 priority) {
        return new LeafNode(getValue(), priority);
    }
}
