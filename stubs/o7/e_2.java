// Stand-in for the Realtime Database context: its run loop.
package o7;

public class e_2 {
    public final RunLoop e = new RunLoop();
}
