// Stand-in for a pooled resource: whether it is lent out.
package pool;

public class PooledResource {
    public boolean inUse;
}
