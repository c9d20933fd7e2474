// Stand-in for the measurement service: trigger URIs and conditional properties it holds, events it bundles.
package u5;

import android.os.Bundle;
import android.os.RemoteException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;

public class e0_2 {
    public final ArrayList<Bundle> triggerUris = new ArrayList<>();
    public final ArrayList<Bundle> conditionalProperties = new ArrayList<>();

    public List<Bundle> a(Bundle request, b4_2 appInfo) throws RemoteException {
        return new ArrayList<>(triggerUris);
    }

    public byte[] B(v_2 event, String appId) throws RemoteException {
        JSONObject json = new JSONObject();
        try {
            json.put("app_id", appId).put("name", event.a).put("origin", event.c).put("timestamp", event.d);
            for (String key : event.b.keySet()) {
                json.put(key, event.b.get(key));
            }
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    public ArrayList<Bundle> c(String origin, String namePrefix, b4_2 appInfo) {
        ArrayList<Bundle> found = new ArrayList<>();
        for (Bundle property : conditionalProperties) {
            if (origin.equals(property.getString("origin")) && property.getString("name", "").startsWith(namePrefix)) {
                found.add(property);
            }
        }
        return found;
    }
}
