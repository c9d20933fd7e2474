// Stand-in for a Realtime Database cache node: the cached data.
package o7;

public class CacheNode {
    public final w7.m_2 c;

    public CacheNode(w7.m_2 c) {
        this.c = c;
    }
}
