// Stand-in for a Realtime Database reference.
package j7;

public class f_2 extends u5.x0_2 {
    public f_2(o7.u c, o7.h_2 d) {
        super(c, d);
    }
}
