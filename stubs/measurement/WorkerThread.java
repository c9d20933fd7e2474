// Stand-in for the measurement worker: the thread its work must run on.
package measurement;

public class WorkerThread {
    public final Thread thread;

    public WorkerThread(Thread thread) {
        this.thread = thread;
    }

    public void checkOnWorkerThread() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
