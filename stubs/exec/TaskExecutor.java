// Stand-in for WorkManager's task executor: hands tasks to its background executor.
package exec;

import java.util.concurrent.Executor;

public final class TaskExecutor {
    private final Executor background;

    public TaskExecutor(Executor background) {
        this.background = background;
    }

    public void submit(Runnable task) {
        background.execute(task);
    }
}
