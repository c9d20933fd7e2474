// Stand-in for a tree of values by path.
package utilities;

import core.Path;
import java.util.HashMap;

public class PathTree {
    private final HashMap<Path, Object> values = new HashMap<>();

    public void set(Path path, Object value) {
        values.put(path, value);
    }

    public Object get(Path path) {
        return values.get(path);
    }
}
