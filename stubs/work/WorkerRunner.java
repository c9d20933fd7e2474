// Stand-in for the runner of one worker: its spec, worker, futures and result.
package work;

import promises.ListenableResult;
import specs.WorkSpecEntry;
import workcore.WorkLogger;
import workcore.WorkResult;

public class WorkerRunner {
    public static final String TAG = "WM-WorkerWrapper";

    public final WorkSpecEntry workSpec;
    public final Worker worker;
    public ListenableResult innerFuture;
    public WorkResult result = new WorkResult("Failure");
    public boolean finished;

    public WorkerRunner(WorkSpecEntry workSpec, Worker worker) {
        this.workSpec = workSpec;
        this.worker = worker;
    }

    /**
     * This stub only marks and logs, where WorkManager's WorkerWrapper also records the work's
     * outcome in its database.
     */
    public void onWorkFinished() {
        finished = true;
        WorkLogger.get().debug(TAG, workSpec.workerClassName + " finished with " + result);
    }
}
