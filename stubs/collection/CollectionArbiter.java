// Stand-in for the data collection arbiter: the task that opens once collection is allowed.
package collection;

import com.google.android.gms.tasks.TaskCompletionSource;

public class CollectionArbiter {
    public final TaskCompletionSource<Void> dataCollectionTask = new TaskCompletionSource<>();
}
