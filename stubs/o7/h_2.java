// Stand-in for a Realtime Database path.
package o7;

import java.util.ArrayList;
import java.util.List;

public class h_2 {
    public final List<String> segments = new ArrayList<>();

    public h_2(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public ArrayList<String> e() {
        return new ArrayList<>(segments);
    }

    public h_2 h(h_2 child) {
        h_2 joined = new h_2("");
        joined.segments.addAll(segments);
        joined.segments.addAll(child.segments);
        return joined;
    }

    /** Whether this path is other or one of its ancestors. */
    public boolean contains(h_2 other) {
        return other.segments.size() >= segments.size() && other.segments.subList(0, segments.size()).equals(segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof h_2 && ((h_2) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }
}
