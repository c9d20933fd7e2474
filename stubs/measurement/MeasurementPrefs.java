// Stand-in for measurement's stored settings: states in shared preferences, consent, flags and the instance id.
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.json.JSONException;
import org.json.JSONObject;

public class MeasurementPrefs {
    private final SharedPreferences prefs;
    public final AtomicBoolean foregroundFlag = new AtomicBoolean();
    public final AtomicReference<String> appInstanceId = new AtomicReference<>();
    private final ConsentState consent = new ConsentState();

    public MeasurementPrefs(Context context) {
        prefs = context.getSharedPreferences("com.google.android.gms.measurement.prefs", Context.MODE_PRIVATE);
    }

    public ConsentState getConsent() {
        return consent;
    }

    public SparseArray<Long> readStates() {
        SparseArray<Long> states = new SparseArray<>();
        try {
            JSONObject json = new JSONObject(prefs.getString("states", "{}"));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                states.put(Integer.parseInt(key), json.getLong(key));
            }
        } catch (JSONException e) {
            // Unreadable states are dropped and rewritten on the next write.
        }
        return states;
    }

    public void writeStates(SparseArray<Long> states) {
        JSONObject json = new JSONObject();
        try {
            for (int i = 0; i < states.size(); i++) {
                json.put(String.valueOf(states.keyAt(i)), states.valueAt(i));
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        prefs.edit().putString("states", json.toString()).apply();
    }
}
