// Stand-in for the ads SDK's rewarded interstitial loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import r3.AdLoadCallback;

public class zzbxz {
    private final String adUnitId;

    public zzbxz(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void zza(Bundle request, AdLoadCallback callback) {
        // Answers synchronously here, not through an SDK network load.
        AdServer.load("rewarded_interstitial", adUnitId, request, callback);
    }
}
