// Stand-in for a write's completion listener: the task it completes.
package r7;

import com.google.android.gms.tasks.TaskCompletionSource;

public class m_2 {
    public final TaskCompletionSource a = new TaskCompletionSource();
}
