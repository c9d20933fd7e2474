// Stand-in for the Firestore backend: documents held in memory.
package remote;

import java.util.HashMap;
import java.util.Map;

public final class Datastore {
    public final Map<String, Object> documents = new HashMap<>();
}
