// Stand-in for gRPC's client stream listener: told when the stream closes.
package eb;

public interface StreamListener {
    void c(cb.u1_2 status, g0_2 progress, cb.i1_2 trailers);
}
