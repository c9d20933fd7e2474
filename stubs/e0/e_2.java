// Stand-in for a holder of one object.
package e0;

public class e_2 {
    public final Object b;

    public e_2(Object b) {
        this.b = b;
    }
}
