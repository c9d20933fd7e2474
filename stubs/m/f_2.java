// Stand-in for the popup's hover listener: the popup it belongs to.
package m;

public class f_2 {
    public final h_2 b;

    public f_2(h_2 b) {
        this.b = b;
    }
}
