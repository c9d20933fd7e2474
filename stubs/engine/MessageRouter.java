// Stand-in for a message router: jobs queued while no handler is active.
package engine;

import java.util.ArrayList;

public final class MessageRouter {
    public final ArrayList queued = new ArrayList();
    public Object activeHandler;
}
