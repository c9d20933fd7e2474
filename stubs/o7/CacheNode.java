// Stand-in for a Realtime Database cache node: the data and whether it is complete.
package o7;

public class CacheNode {
    public final boolean complete;
    public final w7.m_2 c;

    public CacheNode(boolean complete, w7.m_2 c) {
        this.complete = complete;
        this.c = c;
    }
}
