// Stand-in for the sync tree's cached value lookup: the node when the cache is complete there, else null.
package o7;

import java.util.concurrent.Callable;

public class b0_2 implements Callable<w7.t_2> {
    private final l0_2 tree;
    private final t7.h_2 query;

    public b0_2(int kind, l0_2 tree, t7.h_2 query) {
        this.tree = tree;
        this.query = query;
    }

    @Override
    public w7.t_2 call() {
        return tree.g.isComplete(query.a) ? new w7.ValueNode(tree.valueAt(query.a)) : null;
    }
}
