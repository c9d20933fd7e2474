// Stand-in for the cascading menu popup: its close-immediately flag.
package m;

public class h_2 {
    public boolean O;
}
