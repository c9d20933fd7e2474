// Stand-in for measurement's app info: the app id.
package u5;

public class b4_2 {
    public final String a;

    public b4_2(String a) {
        this.a = a;
    }
}
