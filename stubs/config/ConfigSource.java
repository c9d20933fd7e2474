// Stand-in for a pair of config values: the primary and the secondary.
package config;

public class ConfigSource {
    public static final ConfigSource DEFAULT = new ConfigSource(null, null);

    public final Object primary;
    public final Object secondary;

    public ConfigSource(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
