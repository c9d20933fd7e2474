// Stand-in for a Realtime Database query: repo, path and params.
package u5;

public class x0_2 {
    public final o7.u c;
    public final o7.h_2 d;
    public final t7.QueryParams e = new t7.QueryParams();

    public x0_2(o7.u c, o7.h_2 d) {
        this.c = c;
        this.d = d;
    }

    public t7.h_2 d() {
        return new t7.h_2(d, e);
    }
}
