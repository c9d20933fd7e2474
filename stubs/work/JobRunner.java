// Stand-in for a WorkManager job runner: its work and the executor it runs on.
package work;

import exec.TaskExecutor;

public final class JobRunner {
    public final TaskExecutor executor;
    public final Runnable work;

    public JobRunner(TaskExecutor executor, Runnable work) {
        this.executor = executor;
        this.work = work;
    }
}
