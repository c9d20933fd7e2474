// Stand-in for the ads flags that the project reads.
package com.google.android.gms.internal.ads;

public final class zzbej {
    /** Whether stored app settings are ignored (with the client config's flag). */
    public static final AdFlag zzg = new AdFlag(Boolean.FALSE);
}
