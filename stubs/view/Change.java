// Stand-in for a change in a database view: its event type, child, previous child and snapshots.
package view;

import snapshot.ChildKey;
import snapshot.QueryParams;

public class Change {
    public final EventType eventType;
    public final QueryParams snapshot;
    public final ChildKey childKey;
    public final ChildKey prevName;
    public final QueryParams oldSnapshot;

    public Change(EventType eventType, QueryParams snapshot, ChildKey childKey, ChildKey prevName, QueryParams oldSnapshot) {
        this.eventType = eventType;
        this.snapshot = snapshot;
        this.childKey = childKey;
        this.prevName = prevName;
        this.oldSnapshot = oldSnapshot;
    }
}
