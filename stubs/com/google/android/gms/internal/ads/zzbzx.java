// Stand-in for the ads app settings: their JSON and when they were last updated.
package com.google.android.gms.internal.ads;

public class zzbzx {
    private final String json;
    private final long lastUpdateMs;

    public zzbzx(String json, long lastUpdateMs) {
        this.json = json;
        this.lastUpdateMs = lastUpdateMs;
    }

    public String zzc() {
        return json;
    }

    public long zza() {
        return lastUpdateMs;
    }
}
