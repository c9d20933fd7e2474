// Stand-in for a receiver of analytics events: logs and keeps each event name.
package analytics;

import android.os.Bundle;
import android.util.Log;
import java.util.ArrayList;

public class AnalyticsEventReceiver {
    public final ArrayList<String> events = new ArrayList<>();

    public void onEvent(Bundle params, String name) {
        Log.d("FirebaseCrashlytics", "Analytics event " + name + " " + params);
        events.add(name);
    }
}
