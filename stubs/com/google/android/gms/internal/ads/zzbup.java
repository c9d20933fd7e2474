// Stand-in for the ads SDK's error reporter: logs and keeps each report under its label.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class zzbup {
    private static zzbup instance;
    public final List<String> reports = new ArrayList<>();

    public static synchronized zzbup zza(Context context) {
        if (instance == null) {
            instance = new zzbup();
        }
        return instance;
    }

    public synchronized void zzh(Throwable error, String label) {
        Log.e("Ads", label, error);
        reports.add(label + ": " + error.getMessage());
    }
}
