// Stand-in for the write validator: child keys must be valid and the tree not too deep.
package validation;

import core.Path;
import java.util.Map;

public class PathValidator {
    private static final int MAX_DEPTH = 32;
    private final Path path;

    public PathValidator(Path path) {
        this.path = path;
    }

    public void validate(Object value) {
        validate(value, path.segments.size());
    }

    private void validate(Object value, int depth) {
        if (depth > MAX_DEPTH) {
            throw new IllegalArgumentException("Path specified exceeds the maximum depth that can be written (32) at " + path);
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                String key = String.valueOf(e.getKey());
                if (key.isEmpty() || (key.startsWith(".") && !key.equals(".value") && !key.equals(".priority"))
                        || key.matches(".*[\\[\\]#$/\\u0000-\\u001f\\u007f].*")) {
                    throw new IllegalArgumentException("Invalid key: " + key + " at " + path);
                }
                validate(e.getValue(), depth + 1);
            }
        }
    }
}
