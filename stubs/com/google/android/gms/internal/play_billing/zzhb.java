// Stand-in for the billing library's client info: which app and library version log.
package com.google.android.gms.internal.play_billing;

public final class zzhb {
    public final String packageName;
    public final String libraryVersion;

    public zzhb(String packageName, String libraryVersion) {
        this.packageName = packageName;
        this.libraryVersion = libraryVersion;
    }
}
