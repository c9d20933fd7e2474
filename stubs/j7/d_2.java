// Stand-in for a Realtime Database exception.
package j7;

public class d_2 extends RuntimeException {
    public d_2(String message) {
        super(message);
    }
}
