// Stand-in for a refresh task: reads its source and hands the value to its listener.
package sync;

public final class RefreshTask {
    public final ValueSource source;
    public final ValueListener listener;

    public RefreshTask(ValueSource source, ValueListener listener) {
        this.source = source;
        this.listener = listener;
    }
}
