// Stand-in for a custom tabs session: the id that ties a tab to its service connection.
package customtabs;

public class TabsSession {
    public final int id = System.identityHashCode(this);
}
