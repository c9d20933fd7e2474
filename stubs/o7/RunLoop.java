// Stand-in for the Realtime Database run loop: its executor.
package o7;

public class RunLoop {
    public final r7.b_2 a = new r7.b_2();
}
