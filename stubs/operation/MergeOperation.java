// Stand-in for the database's merge: each child path of the merge overwritten below the operation's path.
package operation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import sync.Location;
import sync.MergeSet;

public final class MergeOperation extends Operation {
    public final MergeSet merge;

    public MergeOperation(OperationOrigin origin, Location path, MergeSet merge) {
        super(origin, path);
        this.merge = merge;
    }

    @Override
    public List<Location> applyTo(Map<Location, Object> view) {
        List<Location> changed = new ArrayList<>();
        for (Map.Entry<Location, Object> write : merge.writes.entrySet()) {
            overwrite(view, path.child(write.getKey()), write.getValue(), changed);
        }
        return changed;
    }
}
