// Stand-in for a messaging intent being processed: the intent and the completion of its job.
package messaging;

import android.content.Intent;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class IntentJob {
    public final Intent intent;
    public final TaskCompletionSource completion = new TaskCompletionSource();

    public IntentJob(Intent intent) {
        this.intent = intent;
    }
}
