// Stand-in for measurement's client of the remote service: the service, settings, identity, logger and utils.
package measurement;

public class ServiceClient {
    public RemoteMeasurementService service;
    private final MeasurementPrefs settings;
    private final IdentityManager identityManager = new IdentityManager();
    private final MeasurementLogger logger = new MeasurementLogger();
    private final MeasurementUtils utils = new MeasurementUtils();

    public ServiceClient(RemoteMeasurementService service, MeasurementPrefs settings) {
        this.service = service;
        this.settings = settings;
    }

    public MeasurementPrefs getSettings() {
        return settings;
    }

    public IdentityManager getIdentityManager() {
        return identityManager;
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public MeasurementUtils getUtils() {
        return utils;
    }

    public void onServiceCallSucceeded() {
    }
}
