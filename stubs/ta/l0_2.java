// Stand-in for a gRPC executor resource: its kind (25 scheduled, else plain).
package ta;

public class l0_2 implements eb.r5_2 {
    public final int a;

    public l0_2(int a) {
        this.a = a;
    }
}
