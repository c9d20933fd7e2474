// Stand-in for an event as the EES script sees it: name, time and parameters.
package com.google.android.gms.internal.measurement;

import java.util.Map;

public class zzad {
    public final String name;
    public final long timestamp;
    public final Map<String, Object> params;

    public zzad(String name, long timestamp, Map<String, Object> params) {
        this.name = name;
        this.timestamp = timestamp;
        this.params = params;
    }

    public String zzb() {
        return name;
    }
}
