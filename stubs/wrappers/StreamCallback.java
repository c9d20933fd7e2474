// Stand-in for a stream's callback wrapper: the stream it reports for.
package wrappers;

import remote.Stream;

public final class StreamCallback {
    public final Stream stream;

    public StreamCallback(Stream stream) {
        this.stream = stream;
    }
}
