// Stand-in for the ad web view: turns each message into the script it runs, and keeps the scripts.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Map;
import org.json.JSONObject;

public class zzcfo implements zzbmr {
    public final ArrayList<String> scripts = new ArrayList<>();

    @Override
    public void zzd(String name, Map<String, ?> params) {
        JSONObject json = new JSONObject(params == null ? new java.util.HashMap<>() : params);
        scripts.add("AFMA_ReceiveMessage('" + name + "'," + json + ");");
    }
}
