// Stand-in for get()'s reply listener: caches the server data and answers the task, then stops keeping it synced.
package o7;

import app.dispatch.TaskDispatcher;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class s_2 implements OnCompleteListener {
    private final TaskCompletionSource source;
    private final j7.b_2 cached;
    private final u5.x0_2 query;
    private final u owner;

    public s_2(TaskDispatcher dispatcher, TaskCompletionSource source, j7.b_2 cached, u5.x0_2 query, u owner) {
        this.source = source;
        this.cached = cached;
        this.query = query;
        this.owner = owner;
    }

    @Override
    public void onComplete(Task task) {
        h_2 path = query.d;
        if (!task.isSuccessful()) {
            owner.i.a(task.getException(), "get for " + path + " failed");
            // A failed request falls back to the cached data when there is any.
            if (!cached.b.a.isEmpty()) {
                source.trySetResult(cached);
            } else {
                source.trySetException(task.getException());
            }
        } else {
            owner.n.g.put(path, task.getResult(), true);
            owner.m(owner.n.events(path));
            source.trySetResult(new j7.b_2(new j7.f_2(owner, path), w7.m_2.h(new w7.ValueNode(owner.n.valueAt(path)))));
        }
        synchronized (owner.n) {
            owner.n.keptSynced.remove(path);
        }
    }
}
