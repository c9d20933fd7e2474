// Stand-in for gRPC's client stream state: closes its listener once.
package eb;

public class a_2 {
    public final StreamListener listener;
    private boolean closed;

    public a_2(StreamListener listener) {
        this.listener = listener;
    }

    public void g(cb.u1_2 status, g0_2 progress, cb.i1_2 trailers) {
        if (!closed) {
            closed = true;
            listener.c(status, progress, trailers);
        }
    }
}
