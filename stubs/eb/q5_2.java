// Stand-in for gRPC's shared resource instance: its use count.
package eb;

public class q5_2 {
    public int b;
}
