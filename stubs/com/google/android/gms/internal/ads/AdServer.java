// Stand-in for the ad server: answers a load with a plain ad for a well-formed unit id, else no fill.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import r3.AdLoadCallback;

public final class AdServer {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Ad {
        public final String format;
        public final String adUnitId;

        Ad(String format, String adUnitId) {
            this.format = format;
            this.adUnitId = adUnitId;
        }
    }

    static void load(String format, String adUnitId, Bundle request, AdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            throw new IllegalStateException("The ad unit ID must be set");
        }
        if (adUnitId.matches("ca-app-pub-\\d+/\\d+")) {
            callback.onAdLoaded(new Ad(format, adUnitId));
        } else {
            callback.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }
}
