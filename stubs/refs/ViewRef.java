// Stand-in for the app reference that the measurement service gets: a trigger request for the app.
package refs;

import measurement.TriggerRequest;

public class ViewRef extends TriggerRequest {
    public ViewRef(String appId) {
        super(appId);
    }
}
