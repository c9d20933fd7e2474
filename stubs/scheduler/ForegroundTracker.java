// Stand-in for the foreground work scheduler's tracking: specs by id and the constraints tracker.
package scheduler;

import java.util.HashMap;
import java.util.LinkedHashSet;
import specs.WorkSpecEntry;

public class ForegroundTracker {
    public final Object lock = new Object();
    public final HashMap<String, WorkSpecEntry> workSpecsById = new HashMap<>();
    public final LinkedHashSet<WorkSpecEntry> trackedWorkSpecs = new LinkedHashSet<>();
    public final ConstraintsTracker constraintsTracker = new ConstraintsTracker();
}
