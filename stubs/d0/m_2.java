// Stand-in for the get() fallback: answers the task with the cached snapshot unless already answered.
package d0;

import com.google.android.gms.tasks.TaskCompletionSource;

public class m_2 implements Runnable {
    private final TaskCompletionSource source;
    private final j7.b_2 snapshot;

    public m_2(int kind, TaskCompletionSource source, j7.b_2 snapshot) {
        this.source = source;
        this.snapshot = snapshot;
    }

    @Override
    public void run() {
        source.trySetResult(snapshot);
    }
}
