// Stand-in for an ads flag: its current value.
package com.google.android.gms.internal.ads;

public class AdFlag {
    public Object value;

    public AdFlag(Object value) {
        this.value = value;
    }

    public Object zze() {
        return value;
    }
}
