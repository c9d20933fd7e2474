// Stand-in for the measurement service: its stored settings.
package measurement;

public class MeasurementService {
    private final MeasurementPrefs preferences;

    public MeasurementService(MeasurementPrefs preferences) {
        this.preferences = preferences;
    }

    public MeasurementPrefs getPreferences() {
        return preferences;
    }
}
