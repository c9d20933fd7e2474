// Stand-in for a Realtime Database compound write: nodes by relative path.
package o7;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import w7.t_2;

public class b_2 implements Iterable<Map.Entry> {
    public static final b_2 b = new b_2(new LinkedHashMap<>());
    public final LinkedHashMap<h_2, t_2> a;

    private b_2(LinkedHashMap<h_2, t_2> a) {
        this.a = a;
    }

    /**
     * Overlapping paths stay separate entries, unlike Firebase's merged CompoundWrite tree.
     */
    public b_2 e(h_2 path, t_2 node) {
        LinkedHashMap<h_2, t_2> copy = new LinkedHashMap<>(a);
        copy.put(path, node);
        return new b_2(copy);
    }

    @Override
    public Iterator<Map.Entry> iterator() {
        return (Iterator) a.entrySet().iterator();
    }
}
