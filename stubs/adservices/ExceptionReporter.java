// Stand-in for the ads exception reporter: logs and keeps where each error happened.
package adservices;

import android.util.Log;
import java.util.ArrayList;

public class ExceptionReporter {
    public final ArrayList<String> reported = new ArrayList<>();

    public void zzw(Throwable error, String where) {
        Log.e("Ads", where, error);
        reported.add(where);
    }
}
