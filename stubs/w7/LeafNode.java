// Stand-in for a Realtime Database leaf node with its priority.
package w7;

import java.util.Objects;

public class LeafNode implements t_2 {
    public final Object a;
    /** The priority; null when there is none. */
    public final t_2 b;

    public LeafNode(Object value, t_2 priority) {
        a = value;
        b = priority == null || priority.isEmpty() ? null : priority;
    }

    @Override
    public Object getValue() {
        return a;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public boolean n() {
        return true;
    }

    @Override
    public t_2 f() {
        return b != null ? b : f_2.EMPTY;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LeafNode && Objects.equals(a, ((LeafNode) o).a) && Objects.equals(b, ((LeafNode) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b);
    }
}
