// Stand-in for an event raised for a registration: the change and the query it belongs to.
package core;

import view.Change;
import view.QuerySpec;

public class DataEvent {
    public final EventRegistration registration;
    public final Change change;
    public final QuerySpec query;

    public DataEvent(EventRegistration registration, Change change, QuerySpec query) {
        this.registration = registration;
        this.change = change;
        this.query = query;
    }
}
