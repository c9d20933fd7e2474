// Stand-in for a pair of a repo and a path.
package g4;

public class e_2 {
    public final Object b;
    public final Object c;

    public e_2(Object b, Object c) {
        this.b = b;
        this.c = c;
    }
}
