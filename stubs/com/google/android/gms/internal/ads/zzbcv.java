// Stand-in for the ads flag list: the flags the project reads.
package com.google.android.gms.internal.ads;

public final class zzbcv {
    private zzbcv() {}

    /** Whether click signals come from the preferred signal source. */
    public static final zzbcm zzlC = new zzbcm("gads:preferred_click_signals:enabled", Boolean.FALSE);
}
