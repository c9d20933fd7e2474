// Stand-in for measurement's config store: the apps with an EES script, and the loaded script evaluators.
package measurement;

import com.google.android.gms.internal.measurement.zzb;
import java.util.HashMap;

public class ConfigStore {
    public final HashMap<String, String> scriptConfigs = new HashMap<>();
    public final HashMap<String, zzb> evaluators = new HashMap<>();

    public boolean hasScriptConfig(String packageName) {
        return scriptConfigs.containsKey(packageName);
    }
}
