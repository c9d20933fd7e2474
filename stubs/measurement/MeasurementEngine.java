// Stand-in for the measurement engine: logs events and keeps user and conditional properties per app.
package measurement;

import java.util.ArrayList;
import java.util.HashMap;

public class MeasurementEngine {
    public final ConfigStore configStore = new ConfigStore();
    public final MeasurementUtils utils = new MeasurementUtils();
    private final MeasurementLogger logger = new MeasurementLogger();
    public boolean prepared;
    /** Logged events as "app id:event name". */
    public final ArrayList<String> events = new ArrayList<>();
    public final HashMap<String, Object> userProperties = new HashMap<>();
    public final HashMap<String, ConditionalProperty> conditionalProperties = new HashMap<>();

    public static void ensureRegistered(Object component) {
        if (component == null) {
            throw new IllegalStateException("Upload component not created");
        }
    }

    public MeasurementLogger getLogger() {
        return logger;
    }

    public void prepare() {
        prepared = true;
    }

    public void logEvent(EventParcel event, AppInfo app) {
        logEventWithAppId(event, app.appId);
    }

    public void logEventWithAppId(EventParcel event, String appId) {
        logger.verbose.logValue("Logging event", event);
        events.add(appId + ":" + event.name);
    }

    public void setUserProperty(UserAttribute attribute, AppInfo app) {
        userProperties.put(app.appId + ":" + attribute.name, attribute.getValue());
    }

    public void clearUserProperty(String name, AppInfo app) {
        userProperties.remove(app.appId + ":" + name);
    }

    public void setConditionalProperty(ConditionalProperty property, AppInfo app) {
        conditionalProperties.put(app.appId + ":" + property.userAttribute.name, property);
    }

    public void clearConditionalProperty(ConditionalProperty property, AppInfo app) {
        conditionalProperties.remove(app.appId + ":" + property.userAttribute.name);
    }
}
