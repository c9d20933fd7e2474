// Stand-in for WorkManager's Data: key/value pairs kept as JSON text.
package n2;

import java.util.Map;
import org.json.JSONObject;

public class h_2 {
    public final String json;

    public h_2(Map<String, ?> values) {
        json = new JSONObject(values).toString();
    }

    @Override
    public String toString() {
        return "Data " + json;
    }
}
