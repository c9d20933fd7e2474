// Stand-in for the node factory: builds a node tree from a plain value and a priority.
package nodes;

import java.util.Map;
import snapshot.ChildKey;
import snapshot.IndexedNode;

public final class NodeFactory {
    public static IndexedNode create(Object value, IndexedNode priority) {
        if (!(value instanceof Map)) {
            return new IndexedNode(value, priority);
        }
        IndexedNode node = new IndexedNode(null, priority);
        for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
            node.children.put(new ChildKey(String.valueOf(child.getKey())), create(child.getValue(), null));
        }
        return node;
    }
}
