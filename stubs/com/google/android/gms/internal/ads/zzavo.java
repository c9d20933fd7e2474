// Stand-in for the ads signal failure: a signal source could not compute its signals.
package com.google.android.gms.internal.ads;

public class zzavo extends Exception {
    public zzavo(String message) {
        super(message);
    }
}
