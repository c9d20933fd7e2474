// Stand-in for the Realtime Database's path: the keys from the root down.
package dbpath;

import java.util.ArrayList;
import java.util.List;
import snapshot.NodeKey;

public final class NodePath {
    public static final NodePath empty = new NodePath(List.of());

    private final List<NodeKey> keys;

    private NodePath(List<NodeKey> keys) {
        this.keys = keys;
    }

    public NodePath(NodeKey key) {
        this(List.of(key));
    }

    public NodeKey getFront() {
        return keys.isEmpty() ? null : keys.get(0);
    }

    public NodePath popFront() {
        return keys.isEmpty() ? this : new NodePath(keys.subList(1, keys.size()));
    }

    public NodePath child(NodeKey key) {
        List<NodeKey> longer = new ArrayList<>(keys);
        longer.add(key);
        return new NodePath(longer);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (NodeKey key : keys) {
            text.append('/').append(key.key);
        }
        return keys.isEmpty() ? "/" : text.toString();
    }
}
