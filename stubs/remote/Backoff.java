// Stand-in for a stream's exponential backoff: the delay before the next retry.
package remote;

public final class Backoff {
    public long currentDelayMs;

    public void reset() {
        currentDelayMs = 0;
    }
}
