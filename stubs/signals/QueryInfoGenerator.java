// Stand-in for the ads signals service: the query info is the request's package and AdMob extras as JSON.
package signals;

import android.content.Context;
import android.os.Bundle;
import com.google.ads.mediation.admob.AdMobAdapter;
import org.json.JSONException;
import org.json.JSONObject;
import request.RequestSpec;

public final class QueryInfoGenerator {
    /**
     * Calls back before returning; the ads SDK's QueryInfo.generate answers asynchronously.
     */
    public static void generate(Context context, RequestSpec spec, QueryInfoCallback callback) {
        Bundle extras = spec.networkExtras.get(AdMobAdapter.class);
        JSONObject query = new JSONObject();
        try {
            query.put("package", context.getPackageName());
            if (extras != null) {
                for (String key : extras.keySet()) {
                    query.put(key, extras.get(key));
                }
            }
        } catch (JSONException e) {
            callback.onFailure(e.getMessage());
            return;
        }
        callback.onSuccess(query.toString());
    }
}
