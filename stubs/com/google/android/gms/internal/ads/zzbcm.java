// Stand-in for an ads flag: its key and the value it has when nothing sets it.
package com.google.android.gms.internal.ads;

public final class zzbcm {
    public final String key;
    public final Object defaultValue;

    public zzbcm(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
