// Stand-in for the write checks: writable paths and supported value types.
package utilities;

import core.Path;
import java.util.Map;

public final class Validation {
    public static void checkPath(Path path) {
        // This stub throws IllegalArgumentException, where the Realtime Database's writable-path
        // check throws DatabaseException.
        if (!path.segments.isEmpty() && path.segments.get(0).equals(".info")) {
            throw new IllegalArgumentException("Invalid write location: " + path);
        }
    }

    public static void checkValue(Object value) {
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                checkValue(child);
            }
        } else if (value != null && !(value instanceof String) && !(value instanceof Number) && !(value instanceof Boolean)) {
            throw new IllegalArgumentException("Failed to parse node with class " + value.getClass());
        } else if (value instanceof Double && (((Double) value).isNaN() || ((Double) value).isInfinite())) {
            throw new IllegalArgumentException("Invalid value: Value cannot be NaN, Inf or -Inf.");
        }
    }
}
