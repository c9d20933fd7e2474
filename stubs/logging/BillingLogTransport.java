// Stand-in for the billing library's log transport: keeps each record it sends and logs it.
package logging;

import android.content.Context;
import android.util.Log;
import com.google.android.gms.internal.play_billing.zzhl;
import java.util.ArrayList;
import java.util.List;

public class BillingLogTransport {
    public final Context context;
    public final List<zzhl> sent = new ArrayList<>();

    public BillingLogTransport(Context context) {
        this.context = context;
    }

    public void log(zzhl record) {
        sent.add(record);
        Log.d("BillingLogger", "Logged billing record for " + context.getPackageName());
    }
}
