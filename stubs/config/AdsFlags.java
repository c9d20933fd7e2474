// Stand-in for the ads flag values: a set value, else the flag's default.
package config;

import com.google.android.gms.internal.ads.zzbcm;

import java.util.HashMap;
import java.util.Map;

public final class AdsFlags {
    public final Map<String, Object> values = new HashMap<>();

    public Object zza(zzbcm flag) {
        return values.containsKey(flag.key) ? values.get(flag.key) : flag.defaultValue;
    }
}
