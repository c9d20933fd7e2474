// Stand-in for a Firestore remote stream: its state, backoff and idle timer on the work queue.
package remote;

import async.TimerKind;
import async.WorkQueue;

public final class Stream {
    public static final long idleTimeoutMs = 60_000L;
    public StreamState state = StreamState.Initial;
    public final Backoff backoff = new Backoff();
    public Object idleTimer;
    public final WorkQueue scheduler;
    public final TimerKind timerId;

    public Stream(WorkQueue scheduler, TimerKind timerId) {
        this.scheduler = scheduler;
        this.timerId = timerId;
    }
}
