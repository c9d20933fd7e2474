// Stand-in for the Realtime Database repo: connection, sync tree, write ids, logs and event posting.
package o7;

import android.os.Handler;
import android.os.Looper;
import app.dispatch.TaskDispatcher;
import java.util.HashMap;
import java.util.List;

public class u {
    public final r7.a_2 b = new r7.a_2();
    public final m7.w_2 c;
    public final e_2 h = new e_2();
    public final v7.c_2 i = new v7.c_2("RepoOperation");
    public final v7.c_2 k = new v7.c_2("DataOperation");
    public long l;
    public final l0_2 n = new l0_2();
    public final HashMap<h_2, w7.t_2> onDisconnect = new HashMap<>();
    private final Handler eventTarget = new Handler(Looper.getMainLooper());

    public u(m7.w_2 c) {
        this.c = c;
    }

    public void i(r7.m_2 completion, j7.c_2 error, h_2 path) {
        if (completion != null) {
            eventTarget.post(new TaskDispatcher(null, completion, error, path, 20));
        }
    }

    public void m(List events) {
        for (Object event : events) {
            eventTarget.post((Runnable) event);
        }
    }

    // The stand-in keeps no transactions, so aborting affects only the path itself.
    public h_2 a(h_2 path, int reason) {
        i.a(null, "Aborting transactions for path: " + path + " (reason " + reason + ")");
        return path;
    }

    public void p(h_2 path) {
        i.a(null, "Rerunning transactions at " + path);
    }
}
