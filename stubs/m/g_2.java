// Stand-in for the cascading popup's shown-menu record: the menu it shows.
package m;

public class g_2 {
    public final k_2 b;

    public g_2(k_2 b) {
        this.b = b;
    }
}
