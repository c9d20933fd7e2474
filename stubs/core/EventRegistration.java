// Stand-in for a listener registration: the event types it responds to, and the events it gets.
package core;

import java.util.Arrays;
import java.util.List;
import view.Change;
import view.EventType;
import view.QuerySpec;

public class EventRegistration {
    public final List<EventType> types;

    public EventRegistration(EventType... types) {
        this.types = Arrays.asList(types);
    }

    public boolean respondsTo(EventType type) {
        return types.contains(type);
    }

    public DataEvent createEvent(Change change, QuerySpec query) {
        return new DataEvent(this, change, query);
    }
}
