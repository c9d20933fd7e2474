// Stand-in for the crash report queue: sends to the crash endpoint, spaced by rate and backoff step.
package reports;

import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import model.CrashReport;

public class ReportQueue {
    public final double ratePerMinute;
    public final double base;
    public final OnDemandCounter onDemandCounter = new OnDemandCounter();
    public final ArrayBlockingQueue<CrashReport> queue;
    public final ArrayList<CrashReport> sent = new ArrayList<>();
    private int step;

    public ReportQueue(double ratePerMinute, double base, int capacity) {
        this.ratePerMinute = ratePerMinute;
        this.base = base;
        queue = new ArrayBlockingQueue<>(capacity);
    }

    public void sendReport(CrashReport report, TaskCompletionSource source) {
        queue.remove(report);
        sent.add(report);
        source.trySetResult(report);
    }

    /** Grows while the queue is full, shrinks back otherwise. */
    public synchronized double calcStep() {
        step = queue.remainingCapacity() == 0 ? Math.min(100, step + 1) : Math.max(0, step - 1);
        return step;
    }
}
