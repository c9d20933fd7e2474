// Stand-in for the preferred ads signal source: a signal source with its own key.
package com.google.android.gms.internal.ads;

public class zzfhg extends zzavn {
    public zzfhg(String key) {
        super(key);
    }
}
