// Stand-in for a Realtime Database query spec: path and params.
package t7;

public class h_2 {
    public final o7.h_2 a;
    public final QueryParams b;

    public h_2(o7.h_2 a, QueryParams b) {
        this.a = a;
        this.b = b;
    }
}
