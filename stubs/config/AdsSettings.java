// Stand-in for the ads client's settings: the one instance and its flag values.
package config;

public final class AdsSettings {
    public static final AdsSettings instance = new AdsSettings();

    public final AdsFlags flags = new AdsFlags();
}
