// Stand-in for a queued onDisconnect request.
package m7;

import java.util.ArrayList;
import java.util.Map;

public class r_2 {
    public final String action;
    public final ArrayList<String> path;
    public final Map data;
    public final z8.x_2 listener;

    public r_2(String action, ArrayList<String> path, Map data, z8.x_2 listener) {
        this.action = action;
        this.path = path;
        this.data = data;
        this.listener = listener;
    }
}
