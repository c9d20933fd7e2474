// Stand-in for the measurement runtime: its logger and worker thread.
package measurement;

public class MeasurementRuntime {
    public MeasurementLogger logger;
    public WorkerThread workerThread;

    public MeasurementRuntime(MeasurementLogger logger, WorkerThread workerThread) {
        this.logger = logger;
        this.workerThread = workerThread;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
