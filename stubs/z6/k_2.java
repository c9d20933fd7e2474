// Stand-in for the sync tree's user merge: keeps the write under its id and returns the value events.
package z6;

import java.util.List;
import java.util.concurrent.Callable;

public class k_2 implements Callable<List<Runnable>> {
    private final o7.l0_2 tree;
    private final o7.h_2 path;
    private final long writeId;
    private final o7.b_2 resolved;

    public k_2(o7.l0_2 tree, boolean persist, o7.h_2 path, o7.b_2 unresolved, long writeId, o7.b_2 resolved) {
        this.tree = tree;
        this.path = path;
        this.writeId = writeId;
        this.resolved = resolved;
    }

    @Override
    public List<Runnable> call() {
        synchronized (tree) {
            tree.writes.put(writeId, new Object[] {path, resolved});
            return tree.events(path);
        }
    }
}
