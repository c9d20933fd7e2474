// Stand-in for the work processor: starts each work once, with its runtime extras.
package work;

import app.crashlytics.MultiRoleHolder;
import java.util.LinkedHashMap;

public class Processor {
    public final LinkedHashMap<String, MultiRoleHolder> started = new LinkedHashMap<>();

    public synchronized boolean startWork(String workSpecId, MultiRoleHolder runtimeExtras) {
        if (started.containsKey(workSpecId)) {
            return false;
        }
        started.put(workSpecId, runtimeExtras);
        return true;
    }
}
