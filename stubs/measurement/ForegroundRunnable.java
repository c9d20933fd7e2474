// Stand-in for the scheduled foreground transition: marks the tracker active.
package measurement;

public class ForegroundRunnable implements Runnable {
    private final ForegroundTracker tracker;

    public ForegroundRunnable(ForegroundTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.getPreferences().foregroundFlag.set(true);
        tracker.active = true;
    }
}
