// Stand-in for the ads custom-tab launcher: launches when its service is connected.
package com.google.android.gms.internal.ads;

public interface zzbdr {
    void zza();
}
