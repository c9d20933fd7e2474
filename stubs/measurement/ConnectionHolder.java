// Stand-in for a measurement service connection: the runner it serves.
package measurement;

public final class ConnectionHolder {
    public final MeasurementRunner runner;

    public ConnectionHolder(MeasurementRunner runner) {
        this.runner = runner;
    }
}
