// Stand-in for measurement's event logger: logs and keeps the events.
package u5;

import android.util.Log;
import java.util.ArrayList;

public class y3_2 {
    private final k4_2 factory = new k4_2();
    public final ArrayList<v_2> events = new ArrayList<>();

    public k4_2 W() {
        return factory;
    }

    public void r(v_2 event, String origin) {
        Log.d("FA", "Logging event (" + origin + "): " + event.a + ", origin " + event.c);
        events.add(event);
    }
}
