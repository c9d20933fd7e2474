// Stand-in for a gRPC status: code and description.
package cb;

public class u1_2 {
    public final int a;
    public final String b;

    public u1_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
