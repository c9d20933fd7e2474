// Stand-in for the task helpers: a task and the write callback that completes it.
package utilities;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskUtils {
    public static TaskPair newTaskPair() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        TaskPair pair = new TaskPair();
        pair.task = source.getTask();
        // The error is ignored and the task always succeeds here; Firebase fails it with the
        // error's exception.
        pair.callback = error -> source.setResult(null);
        return pair;
    }
}
