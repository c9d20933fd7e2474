// Stand-in for the database's operation: a write at a path below a query's location.
package operation;

import java.util.List;
import java.util.Map;

import sync.Location;

public abstract class Operation {
    public final OperationOrigin origin;
    public final Location path;

    protected Operation(OperationOrigin origin, Location path) {
        this.origin = origin;
        this.path = path;
    }

    /** Writes into the view; returns the paths that changed. */
    public abstract List<Location> applyTo(Map<Location, Object> view);

    /** Replaces what lies at and below {@code at} with {@code value}. */
    protected static void overwrite(Map<Location, Object> view, Location at, Object value, List<Location> changed) {
        view.keySet().removeIf(key -> key.startsWith(at));
        view.put(at, value);
        changed.add(at);
    }
}
