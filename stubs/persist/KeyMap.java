// Stand-in for a crash reporter's custom keys: a map whose snapshot is a copy.
package persist;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class KeyMap {
    public final Map<String, String> values = new HashMap<>();

    public synchronized Map snapshot() {
        return Collections.unmodifiableMap(new HashMap<>(values));
    }
}
