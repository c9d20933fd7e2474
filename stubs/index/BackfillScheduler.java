// Stand-in for the index backfill scheduler: the backfiller, its queue and the handle of the next pass.
package index;

import async.WorkQueue;
import local.IndexBackfill;

public final class BackfillScheduler {
    public final IndexBackfill backfiller;
    public final WorkQueue queue;
    public Object task;

    public BackfillScheduler(IndexBackfill backfiller, WorkQueue queue) {
        this.backfiller = backfiller;
        this.queue = queue;
    }
}
