// Stand-in for the database's compound write: values by child path, written together.
package sync;

import java.util.LinkedHashMap;
import java.util.Map;

public final class MergeSet {
    public final Map<Location, Object> writes;

    private MergeSet(Map<Location, Object> writes) {
        this.writes = writes;
    }

    public static MergeSet fromMap(Map<String, Object> values) {
        Map<Location, Object> writes = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            writes.put(new Location(entry.getKey()), entry.getValue());
        }
        return new MergeSet(writes);
    }
}
