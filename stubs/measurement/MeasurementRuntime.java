// Stand-in for the measurement runtime: its logger, worker thread and service client.
package measurement;

public class MeasurementRuntime {
    public MeasurementLogger logger;
    public WorkerThread workerThread;
    public u5.y2_2 serviceClient;

    public MeasurementRuntime(MeasurementLogger logger, WorkerThread workerThread) {
        this.logger = logger;
        this.workerThread = workerThread;
    }

    public static void ensureInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public u5.y2_2 l() {
        return serviceClient;
    }
}
