// Stand-in for the onDisconnect update's reply: on "ok" remembers the changes, then completes the write.
package z8;

import java.util.Map;

public class x_2 {
    private final o7.u owner;
    private final o7.h_2 path;
    private final Map changes;
    private final r7.m_2 completion;

    public x_2(o7.u owner, o7.h_2 path, Map changes, r7.m_2 completion) {
        this.owner = owner;
        this.path = path;
        this.changes = changes;
        this.completion = completion;
    }

    public void a(String status, String reason) {
        // This stub gives every failing status code -1, where the Realtime Database maps each
        // status string to its own error code.
        j7.c_2 error = "ok".equals(status) ? null : new j7.c_2(-1, status + ": " + reason);
        if (error == null) {
            for (Object item : changes.entrySet()) {
                Map.Entry entry = (Map.Entry) item;
                owner.onDisconnect.put(path.h((o7.h_2) entry.getKey()), (w7.t_2) entry.getValue());
            }
        }
        owner.i(completion, error, path);
    }
}
