// Stand-in for measurement's foreground tracker: its handler, settings, config, trigger URIs and state.
package measurement;

import android.os.Handler;

public class ForegroundTracker {
    public final Handler handler;
    public boolean active;
    private final WorkerThread workerThread;
    private final MeasurementPrefs preferences;
    private final MeasurementConfig config;
    private final TriggerManager triggerManager;
    private final MeasurementLogger logger;

    public ForegroundTracker(Handler handler, WorkerThread workerThread, MeasurementPrefs preferences,
                             MeasurementConfig config, TriggerManager triggerManager, MeasurementLogger logger) {
        this.handler = handler;
        this.workerThread = workerThread;
        this.preferences = preferences;
        this.config = config;
        this.triggerManager = triggerManager;
        this.logger = logger;
    }

    public void checkOnWorkerThread() {
        workerThread.checkOnWorkerThread();
    }

    public MeasurementPrefs getPreferences() {
        return preferences;
    }

    public MeasurementConfig getConfig() {
        return config;
    }

    public TriggerManager getTriggerManager() {
        return triggerManager;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }
}
