// Stand-in for an ads signal request: ad unit, request id, ad format and whether it is a test request.
package com.google.android.gms.internal.ads;

public final class zzbzp {
    public final String zza;
    public final String zzb;
    public final int zzc;
    public final boolean zzd;

    public zzbzp(String adUnitId, String requestId, int format, boolean test) {
        zza = adUnitId;
        zzb = requestId;
        zzc = format;
        zzd = test;
    }
}
