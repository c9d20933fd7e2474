// Stand-in for trigger URI registration: URIs wait until registered; a failed try leaves a retry pending.
package measurement;

import java.util.ArrayList;

public class TriggerManager {
    public final ArrayList<String> pendingUris = new ArrayList<>();
    public final ArrayList<String> registeredUris = new ArrayList<>();
    public boolean retryPending;

    public void registerTriggerUris() {
        registeredUris.addAll(pendingUris);
        pendingUris.clear();
        retryPending = false;
    }
}
