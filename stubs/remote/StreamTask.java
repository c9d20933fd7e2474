// Stand-in for a stream's timer task: kind 1 closes a stream that stayed idle while open.
package remote;

public final class StreamTask implements Runnable {
    private final Stream stream;

    public StreamTask(Stream stream, int kind) {
        this.stream = stream;
    }

    @Override
    public void run() {
        stream.idleTimer = null;
        if (stream.state == StreamState.Open) {
            stream.state = StreamState.Initial;
        }
    }
}
