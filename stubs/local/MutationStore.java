// Stand-in for a user's mutation queue: its batches in order; starting one registers the user in mutation_queues.
package local;

import common.Holder;

public final class MutationStore extends Holder {
    public MutationStore(Database database, String uid) {
        database.execute("INSERT OR IGNORE INTO mutation_queues (uid) VALUES (?)", new Object[] {uid});
    }
}
