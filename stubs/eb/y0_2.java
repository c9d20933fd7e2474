// Stand-in for gRPC's delayed stream listener: the real listener it forwards to.
package eb;

public class y0_2 {
    public final StreamListener a;

    public y0_2(StreamListener a) {
        this.a = a;
    }
}
