// Stand-in for the constraints tracker: the work specs whose constraints it watches.
package scheduler;

import java.util.ArrayList;
import specs.WorkSpecEntry;

public class ConstraintsTracker {
    public final ArrayList<WorkSpecEntry> watched = new ArrayList<>();

    public void replace(Iterable<WorkSpecEntry> specs) {
        watched.clear();
        for (WorkSpecEntry spec : specs) {
            watched.add(spec);
        }
    }
}
