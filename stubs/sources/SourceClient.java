// Stand-in for a listener source's client: keeps the callbacks registered with it.
package sources;

import adapters.CallbackAdapter;
import java.util.ArrayList;
import java.util.List;

public class SourceClient {
    public final List<CallbackAdapter> callbacks = new ArrayList<>();

    public void zza(CallbackAdapter callback) {
        callbacks.add(callback);
    }
}
