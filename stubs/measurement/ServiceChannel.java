// Stand-in for the measurement service channel: its owner; its work runs on the runner's worker.
package measurement;

public final class ServiceChannel {
    final MeasurementRunner runner;
    public final ChannelImpl owner;

    public ServiceChannel(MeasurementRunner runner, ChannelImpl owner) {
        this.runner = runner;
        this.owner = owner;
    }

    public void checkOnWorkerThread() {
        runner.zzl().checkOnWorkerThread();
    }
}
