// Stand-in for measurement's feature flags: their names.
package measurement;

public final class Flags {
    public static final String TRIGGER_URI_RETRY = "measurement.trigger_uri.retry";
    public static final String triggerUriFlag = "measurement.trigger_uri.enabled";
}
