// Stand-in for a repeating idle timer on a work queue: while scheduled, each firing restarts it and runs its task.
package shared;

import app.dispatch2.DispatchRunnable;
import async.TimerKind;
import async.WorkQueue;
import java.util.concurrent.ScheduledFuture;

public final class IdleTimer {
    public final WorkQueue queue;
    private final TimerKind timerId;
    private final long delayMs;
    public final Runnable task;
    public ScheduledFuture scheduled;

    public IdleTimer(WorkQueue queue, TimerKind timerId, long delayMs, Runnable task) {
        this.queue = queue;
        this.timerId = timerId;
        this.delayMs = delayMs;
        this.task = task;
    }

    public void restart() {
        if (scheduled != null) {
            scheduled.cancel(false);
        }
        scheduled = queue.enqueueAfterDelay(timerId, delayMs, new DispatchRunnable(this, 19));
    }
}
