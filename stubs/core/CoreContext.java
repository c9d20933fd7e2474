// Stand-in for the database's context: where events are raised and its loggers.
package core;

import java.util.concurrent.Executor;

public class CoreContext {
    public final Executor eventTarget;

    public CoreContext(Executor eventTarget) {
        this.eventTarget = eventTarget;
    }

    public CoreLogger getLogger(String component) {
        return new CoreLogger(component);
    }
}
