// Stand-in for a batch of queued writes: fields set per document key.
package model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ChangeBatch {
    public final Map<String, Map<String, Object>> writes;

    public ChangeBatch(Map<String, Map<String, Object>> writes) {
        this.writes = writes;
    }

    public Set keys() {
        return writes.keySet();
    }

    // The document's data with this batch's fields for key set; a missing document starts empty.
    public Map applyTo(String key, Map data) {
        Map fields = writes.get(key);
        if (fields == null) {
            return data;
        }
        Map result = data == null ? new HashMap() : new HashMap(data);
        result.putAll(fields);
        return result;
    }
}
