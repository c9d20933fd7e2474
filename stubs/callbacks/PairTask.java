// Stand-in for a two-value callback: kind 1 completes a transaction attempt, kind 6 runs a garbage-collection pass.
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import common.Holder;
import core.PendingTransaction;
import java.util.function.Supplier;
import local.GarbageCollector;
import local.LocalStorage;

public final class PairTask implements OnCompleteListener, Supplier {
    private final Object first;
    private final Object second;

    public PairTask(int kind, Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // kind 1: the operation's task is done; commit its writes and hand its result to the runner.
    @Override
    public void onComplete(Task task) {
        Holder runner = (Holder) first;
        if (!task.isSuccessful()) {
            runner.completion.setException(task.getException());
            return;
        }
        ((PendingTransaction) second).commit();
        runner.completion.setResult(task.getResult());
    }

    // kind 6
    @Override
    public Object get() {
        return ((GarbageCollector) first).collect((LocalStorage) second);
    }
}
