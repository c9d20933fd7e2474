// Stand-in for the ad request builder: network extras by adapter class.
package request;

import android.os.Bundle;
import java.util.HashMap;

public class RequestSpecBuilder {
    public final HashMap<Class<?>, Bundle> networkExtras = new HashMap<>();

    public RequestSpecBuilder addNetworkExtras(Bundle extras, Class<?> adapter) {
        networkExtras.put(adapter, extras);
        return this;
    }
}
