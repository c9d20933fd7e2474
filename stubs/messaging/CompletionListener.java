// Stand-in for the listener that counts down a latch when a task completes.
package messaging;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public class CompletionListener implements OnCompleteListener {
    private final CountDownLatch latch;

    public CompletionListener(CountDownLatch latch, int kind) {
        this.latch = latch;
    }

    @Override
    public void onComplete(Task task) {
        latch.countDown();
    }
}
