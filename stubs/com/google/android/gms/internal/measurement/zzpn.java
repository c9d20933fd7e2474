// Stand-in for the measurement feature switch that trigger URIs sit behind.
package com.google.android.gms.internal.measurement;

public final class zzpn {
    public static boolean enabled = true;

    private zzpn() {}

    public static boolean zza() {
        return enabled;
    }
}
