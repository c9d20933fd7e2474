// Stand-in for the ads action reporter: each report is its base details plus the action's pairs.
package com.google.android.gms.internal.ads;

import android.util.Log;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class zzdul {
    public final HashMap<String, String> baseDetails = new HashMap<>();
    public final ArrayList<Map<String, String>> reported = new ArrayList<>();

    public Map<String, String> zzc() {
        return new HashMap<>(baseDetails);
    }

    public void zzf(Map<String, String> details) {
        Log.d("Ads", "Reporting action: " + details);
        reported.add(details);
    }
}
