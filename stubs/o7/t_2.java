// Stand-in for a Realtime Database value event registration: the reference and its listener.
package o7;

public class t_2 {
    public final j7.f_2 a;
    public final d0.c_2 b;

    public t_2(j7.f_2 a, d0.c_2 b) {
        this.a = a;
        this.b = b;
    }
}
