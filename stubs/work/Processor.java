// Stand-in for the work processor: starts each work once, with its runtime extras.
package work;

import java.util.LinkedHashMap;

public class Processor {
    public final LinkedHashMap<String, Object> started = new LinkedHashMap<>();

    public synchronized boolean startWork(String workSpecId, Object runtimeExtras) {
        if (started.containsKey(workSpecId)) {
            return false;
        }
        started.put(workSpecId, runtimeExtras);
        return true;
    }
}
