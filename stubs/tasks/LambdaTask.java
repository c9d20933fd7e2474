// Stand-in for a one-value task: kind 4 runs a job runner's work, kind 22 runs an index backfill pass.
package tasks;

import java.util.function.Supplier;
import local.IndexBackfill;
import work.JobRunner;

public final class LambdaTask implements Runnable, Supplier {
    private final Object target;

    public LambdaTask(Object target, int kind) {
        this.target = target;
    }

    // kind 4
    @Override
    public void run() {
        ((JobRunner) target).work.run();
    }

    // kind 22
    @Override
    public Object get() {
        return ((IndexBackfill) target).backfill();
    }
}
