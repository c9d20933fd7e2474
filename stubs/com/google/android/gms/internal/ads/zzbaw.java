// Stand-in for the ads SDK's app open loader.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Bundle;
import r3.AdLoadCallback;

public class zzbaw {
    private final String adUnitId;
    private final Bundle request;
    private final AdLoadCallback callback;

    public zzbaw(Context context, String adUnitId, Bundle request, int format, AdLoadCallback callback) {
        this.adUnitId = adUnitId;
        this.request = request;
        this.callback = callback;
    }

    public void zza() {
        // Answers synchronously from AdServer, unlike the SDK's asynchronous network load.
        AdServer.load("app_open", adUnitId, request, callback);
    }
}
