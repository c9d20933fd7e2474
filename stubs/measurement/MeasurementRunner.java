// Stand-in for the measurement runner: its worker, config, logs, service channel and store.
package measurement;

import android.content.Context;

public final class MeasurementRunner {
    private final WorkerThread worker = new WorkerThread(Thread.currentThread());
    private final MeasurementConfig config = new MeasurementConfig();
    private final LogCategory log = new LogCategory();
    public final ServiceChannel serviceChannel;
    public final TriggerStore triggerStore;
    boolean initialized;

    /** Built on the thread that becomes its worker. */
    public MeasurementRunner(Context context) {
        serviceChannel = new ServiceChannel(this, new ChannelImpl());
        triggerStore = new TriggerStore(this, context);
        initialized = true;
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Measurement runner not initialized");
        }
    }

    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public WorkerThread zzl() {
        return worker;
    }

    public MeasurementConfig getConfig() {
        return config;
    }

    public LogCategory zzj() {
        return log;
    }
}
