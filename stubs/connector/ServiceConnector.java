// Stand-in for the connector to the Play Store review service: its handler and the requests it served.
package connector;

import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;

public class ServiceConnector {
    private final Handler handler;
    public final ArrayList<String> requests = new ArrayList<>();

    public ServiceConnector(Looper looper) {
        handler = new Handler(looper);
    }

    public Handler getHandler() {
        return handler;
    }
}
