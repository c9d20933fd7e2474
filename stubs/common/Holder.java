// Stand-in for a holder of a job's parts: a transaction's source, operation, queue and result, or a list of batches.
package common;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;

public class Holder {
    public Object source;
    public Object operation;
    public Object queue;
    public final TaskCompletionSource completion = new TaskCompletionSource();
    public final ArrayList items = new ArrayList();

    public ArrayList list() {
        return new ArrayList(items);
    }
}
