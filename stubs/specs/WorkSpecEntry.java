// Stand-in for a stored work spec: its id, worker class and constraints.
package specs;

public class WorkSpecEntry {
    public final String id;
    public final String workerClassName;
    public boolean requiresNetwork;
    public boolean requiresCharging;

    public WorkSpecEntry(String id, String workerClassName) {
        this.id = id;
        this.workerClassName = workerClassName;
    }

    public boolean hasConstraints() {
        return requiresNetwork || requiresCharging;
    }
}
