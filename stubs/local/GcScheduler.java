// Stand-in for Firestore's garbage-collection scheduler: passes run on its queue, the first soon, then less often.
package local;

import app.dispatch2.DispatchRunnable;
import async.TimerKind;
import async.WorkQueue;

public final class GcScheduler {
    public static final long INITIAL_DELAY_MS = 60_000L;
    public static final long REGULAR_DELAY_MS = 300_000L;
    public final GarbageCollector collector;
    public final LocalStorage localStore;
    public final WorkQueue queue;
    public boolean hasRun;
    public Object task;

    public GcScheduler(GarbageCollector collector, LocalStorage localStore, WorkQueue queue) {
        this.collector = collector;
        this.localStore = localStore;
        this.queue = queue;
    }

    public void schedule() {
        task = queue.enqueueAfterDelay(TimerKind.GARBAGE_COLLECTION, hasRun ? REGULAR_DELAY_MS : INITIAL_DELAY_MS, new DispatchRunnable(this, 14));
    }
}
