// Stand-in for measurement's utilities: parameter maps, events from script events, answers to receivers.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzdo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeasurementUtils {
    public static HashMap<String, Object> toParameterMap(Bundle bundle, boolean includeLists) {
        HashMap<String, Object> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (includeLists || !(value instanceof List || value instanceof Object[])) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static EventParcel toEventParcel(zzad event) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> param : event.params.entrySet()) {
            Object value = param.getValue();
            if (value instanceof Long || value instanceof Integer) {
                bundle.putLong(param.getKey(), ((Number) value).longValue());
            } else if (value instanceof Double) {
                bundle.putDouble(param.getKey(), (Double) value);
            } else if (value != null) {
                bundle.putString(param.getKey(), value.toString());
            }
        }
        return new EventParcel(event.zzb(), new EventParams(bundle), "app", event.timestamp);
    }

    public void returnString(String value, zzdo receiver) {
        Bundle bundle = new Bundle();
        bundle.putString("r", value);
        try {
            receiver.zza(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning string value to wrapper", e);
        }
    }
}
