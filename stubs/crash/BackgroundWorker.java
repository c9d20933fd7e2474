// Stand-in for the crash reporter's background worker: its executor.
package crash;

import concurrency.BackgroundExecutor;

public class BackgroundWorker {
    public final BackgroundExecutor executor;

    public BackgroundWorker(BackgroundExecutor executor) {
        this.executor = executor;
    }
}
