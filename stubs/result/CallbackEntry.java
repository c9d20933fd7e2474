// Stand-in for a result registry's entry: the callback registered under a key.
package result;

public final class CallbackEntry {
    public final ResultCallback callback;

    public CallbackEntry(ResultCallback callback) {
        this.callback = callback;
    }
}
