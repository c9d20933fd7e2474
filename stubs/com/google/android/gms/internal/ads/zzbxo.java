// Stand-in for the ads SDK's rewarded ad loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import r3.AdLoadCallback;

public class zzbxo {
    private final String adUnitId;

    public zzbxo(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zzb(Bundle request, AdLoadCallback callback) {
        // Answers synchronously here, not through an SDK network load.
        AdServer.load("rewarded", adUnitId, request, callback);
    }
}
