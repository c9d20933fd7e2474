// Stand-in for measurement's event interceptor callback: gets each event before it is logged.
package measurement;

import android.os.Bundle;

public interface MeasurementCallback {
    void forwardEvent(String origin, String event, Bundle data, long timestamp);
}
