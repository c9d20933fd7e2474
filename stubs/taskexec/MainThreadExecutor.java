// Stand-in for WorkManager's main-thread executor: kind 0 posts to its task executor's main handler.
package taskexec;

import android.os.Handler;
import app.crashlytics.MultiRoleHolder;
import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {
    private final MultiRoleHolder owner;

    public MainThreadExecutor(MultiRoleHolder owner, int kind) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) owner.second).post(command);
    }
}
