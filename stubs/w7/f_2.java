// Stand-in for a Realtime Database node with children by key and a priority; EMPTY is the empty node.
package w7;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiConsumer;

public class f_2 implements t_2 {
    public static final f_2 EMPTY = new f_2(new HashMap<>(), null);
    public final Map<c_2, t_2> c;
    /** The priority; null when there is none. */
    public final t_2 b;

    public f_2(Map<c_2, t_2> children, t_2 priority) {
        c = children;
        b = priority == null || priority.isEmpty() ? null : priority;
    }

    /**
     * Always a map here; Firebase gives a List when the keys look like array indices.
     */
    @Override
    public Object getValue() {
        if (c.isEmpty()) {
            return null;
        }
        Map<String, Object> values = new HashMap<>();
        c.forEach((key, child) -> values.put(key.a, child.getValue()));
        return values;
    }

    @Override
    public boolean isEmpty() {
        return c.isEmpty();
    }

    @Override
    public boolean n() {
        return false;
    }

    @Override
    public t_2 f() {
        return b != null ? b : EMPTY;
    }

    @Override
    public t_2 A(t_2 priority) {
        return isEmpty() ? this : new f_2(c, priority);
    }

    /** This node with the child under key replaced; an empty child removes it. */
    public f_2 with(c_2 key, t_2 child) {
        Map<c_2, t_2> children = new HashMap<>(c);
        if (child.isEmpty()) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return new f_2(children, b);
    }

    /** Visits each child, and the priority first when asked and present. */
    public void h(BiConsumer<c_2, t_2> visitor, boolean withPriority) {
        if (withPriority && b != null) {
            visitor.accept(c_2.b(".priority"), b);
        }
        c.forEach(visitor);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && c.equals(((f_2) o).c) && Objects.equals(b, ((f_2) o).b);
    }

    @Override
    public int hashCode() {
        return Objects.hash(c, b);
    }
}
