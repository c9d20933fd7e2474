// Stand-in for measurement's config: the flags turned on.
package measurement;

import java.util.HashSet;

public class MeasurementConfig {
    public final HashSet<String> enabledFlags = new HashSet<>();

    public boolean isEnabled(String appId, String flag) {
        return enabledFlags.contains(flag);
    }
}
