// Stand-in for the database's overwrite: one node written at the operation's path.
package operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nodes.IndexedNode;
import sync.Location;

public final class OverwriteOperation extends Operation {
    public final IndexedNode node;

    public OverwriteOperation(OperationOrigin origin, Location path, IndexedNode node) {
        super(origin, path);
        this.node = node;
    }

    @Override
    public List<Location> applyTo(Map<Location, Object> view) {
        List<Location> changed = new ArrayList<>();
        overwrite(view, path, node.value, changed);
        return changed;
    }
}
