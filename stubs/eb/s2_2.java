// Stand-in for gRPC's retriable stream: its listener and its committed flag.
package eb;

public class s2_2 {
    public final StreamListener u;
    public boolean z;

    public s2_2(StreamListener u) {
        this.u = u;
    }
}
