// Stand-in for a built ad request: its network extras.
package request;

import android.os.Bundle;
import java.util.HashMap;

public class RequestSpec {
    public final HashMap<Class<?>, Bundle> networkExtras;

    public RequestSpec(RequestSpecBuilder builder) {
        networkExtras = new HashMap<>(builder.networkExtras);
    }
}
