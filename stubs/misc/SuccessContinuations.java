// Stand-in for the RPC's default continuation: a response carrying "error" fails the task.
package misc;

import android.os.Bundle;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;

public final class SuccessContinuations {
    public static final SuccessContinuation<Bundle, Bundle> defaultContinuation = response ->
            response != null && response.containsKey("error")
                    ? Tasks.forException(new IOException(response.getString("error")))
                    : Tasks.forResult(response);
}
