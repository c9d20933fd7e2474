// Stand-in for a get reply callback: "ok" completes the task with the data, anything else fails it.
package m7;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.Map;

public class h_2 {
    private final TaskCompletionSource source;

    public h_2(TaskCompletionSource source) {
        this.source = source;
    }

    public void a(Map reply) {
        if ("ok".equals(reply.get("s"))) {
            source.setResult(reply.get("d"));
        } else {
            source.setException(new Exception(String.valueOf(reply.get("d"))));
        }
    }
}
