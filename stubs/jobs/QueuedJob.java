// Stand-in for a queued router job: its action.
package jobs;

public final class QueuedJob {
    public final Runnable action;

    public QueuedJob(Runnable action) {
        this.action = action;
    }
}
