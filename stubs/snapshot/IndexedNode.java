// Stand-in for a database node: a leaf value or children by key, with an optional priority.
package snapshot;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class IndexedNode {
    public final Object value;
    public final IndexedNode priority;
    public final TreeMap<ChildKey, IndexedNode> children = new TreeMap<>();

    public IndexedNode(Object value, IndexedNode priority) {
        this.value = value;
        this.priority = priority;
    }

    public ChildKey getPredecessorChildKey(ChildKey key) {
        return children.lowerKey(key);
    }

    /** The plain value; in export format a priority is kept under ".priority". */
    public Object getValue(boolean exportFormat) {
        boolean withPriority = exportFormat && priority != null;
        if (children.isEmpty() && !withPriority) {
            return value;
        }
        // Always a map here; outside export format Firebase gives a List for mostly consecutive
        // integer keys.
        Map<String, Object> map = new LinkedHashMap<>();
        if (children.isEmpty()) {
            map.put(".value", value);
        }
        for (Map.Entry<ChildKey, IndexedNode> child : children.entrySet()) {
            map.put(child.getKey().name, child.getValue().getValue(exportFormat));
        }
        if (withPriority) {
            map.put(".priority", priority.getValue(false));
        }
        return map;
    }
}
