// Stand-in for a Realtime Database error: code and message.
package j7;

public class c_2 {
    public final int a;
    public final String b;

    public c_2(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
