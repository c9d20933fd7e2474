// Stand-in for the ads SDK's interstitial loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import r3.AdLoadCallback;

public class zzbmq {
    private final String adUnitId;

    public zzbmq(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zza(Bundle request, AdLoadCallback callback) {
        // Answers synchronously here, not through an SDK network load.
        AdServer.load("interstitial", adUnitId, request, callback);
    }
}
