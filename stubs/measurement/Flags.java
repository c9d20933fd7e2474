// Stand-in for measurement's feature flags: their names.
package measurement;

public final class Flags {
    public static final String TRIGGER_URI_RETRY = "measurement.rb.attribution.retry_disposition";
    public static final String triggerUriFlag = "measurement.rb.attribution.service";
}
