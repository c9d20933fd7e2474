// Stand-in for the sync tree's keep-synced step: keeps the query's path synced.
package o7;

import java.util.concurrent.Callable;

public class c0_2 implements Callable<Boolean> {
    private final l0_2 tree;
    private final t7.h_2 query;

    public c0_2(l0_2 tree, t7.h_2 query, int kind) {
        this.tree = tree;
        this.query = query;
    }

    @Override
    public Boolean call() {
        synchronized (tree) {
            return tree.keptSynced.add(query.a);
        }
    }
}
