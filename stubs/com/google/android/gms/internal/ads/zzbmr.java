// Stand-in for a JS engine that takes messages by name with parameters.
package com.google.android.gms.internal.ads;

import java.util.Map;

public interface zzbmr {
    void zzd(String name, Map<String, ?> params);
}
