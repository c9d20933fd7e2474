// Stand-in for a database path: its segments.
package core;

import java.util.ArrayList;

public class DataPath {
    public final ArrayList<String> segments = new ArrayList<>();

    public DataPath(String path) {
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
    }

    public ArrayList<String> toSegments() {
        return new ArrayList<>(segments);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", segments);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataPath && ((DataPath) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
