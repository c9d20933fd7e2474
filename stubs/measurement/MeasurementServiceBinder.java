// Stand-in for the measurement service's binder: its engine.
package measurement;

public class MeasurementServiceBinder {
    public final MeasurementEngine engine;

    public MeasurementServiceBinder(MeasurementEngine engine) {
        this.engine = engine;
    }
}
