// Stand-in for the service callback that completes a task with the service's answer.
package callbacks;

import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskCompletionCallback {
    private final TaskCompletionSource source;

    public TaskCompletionCallback(TaskCompletionSource source) {
        this.source = source;
    }

    public void onResult(int statusCode, Object result) {
        if (statusCode == 0) {
            source.trySetResult(result);
        } else {
            source.trySetException(new IllegalStateException("Status code " + statusCode));
        }
    }
}
