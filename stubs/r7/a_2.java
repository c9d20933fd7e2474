// Stand-in for the Realtime Database clock.
package r7;

public class a_2 {
    public Long b() {
        return System.currentTimeMillis();
    }
}
