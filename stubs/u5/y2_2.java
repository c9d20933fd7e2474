// Stand-in for measurement's service client: the connected service, its work queue and helpers.
package u5;

import android.content.Context;
import java.util.ArrayDeque;

public class y2_2 {
    public e0_2 d;
    public long lastServiceCall;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private final a1.m_2 utils;
    private final MeasurementLog log = new MeasurementLog();

    public y2_2(Context context, e0_2 service) {
        utils = new a1.m_2(context);
        d = service;
    }

    // Work is run by whoever drains the queue; there is no worker thread to check.
    public void m() {}

    public void t() {}

    public a1.m_2 l() {
        return utils;
    }

    public MeasurementLog zzj() {
        return log;
    }

    public void w(Runnable work) {
        queue.add(work);
    }

    public b4_2 J(boolean includeSensitive) {
        return new b4_2(utils.zza().getPackageName());
    }

    public void I() {
        lastServiceCall = System.currentTimeMillis();
    }
}
