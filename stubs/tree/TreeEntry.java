// Stand-in for a Realtime Database tree node: a value and its children by key.
package tree;

import java.util.LinkedHashMap;
import java.util.Map;
import snapshot.NodeKey;

public class TreeEntry {
    public final Map<NodeKey, TreeEntry> children = new LinkedHashMap<>();
    public Object value;

    public String toString(String prefix) {
        StringBuilder text = new StringBuilder(prefix).append("<value>: ").append(value).append('\n');
        for (Map.Entry<NodeKey, TreeEntry> child : children.entrySet()) {
            text.append(prefix).append(child.getKey().key).append(":\n").append(child.getValue().toString(prefix + "\t"));
        }
        return text.toString();
    }
}
