// Stand-in for the ads client config: its flags.
package adclient;

public class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();

    public final ClientFlags flags = new ClientFlags();
}
