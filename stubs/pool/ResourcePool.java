// Stand-in for a resource pool: the resources free to lend, under one shared lock.
package pool;

import java.util.ArrayDeque;

public class ResourcePool {
    public static final Object lock = new Object();

    public final ArrayDeque<PooledResource> available = new ArrayDeque<>();

    public static void release(ResourcePool pool, PooledResource resource) {
        resource.inUse = false;
        pool.available.push(resource);
    }
}
