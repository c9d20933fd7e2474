// Stand-in for the ads client's flag that, with the ads flag, ignores stored app settings.
package adclient;

public class ClientFlags {
    public boolean ignoreStoredSettings;

    public boolean zze() {
        return ignoreStoredSettings;
    }
}
