// Stand-in for a Firestore transaction: collects writes, commits them to the backend once.
package core;

import checks.Assertions;
import java.util.HashMap;
import java.util.Map;
import remote.Datastore;

public final class PendingTransaction {
    public final Datastore datastore;
    public final Map<String, Object> writes = new HashMap<>();
    public boolean committed;

    public PendingTransaction(Datastore datastore) {
        this.datastore = datastore;
    }

    public void commit() {
        Assertions.check("A transaction object cannot be used after its update callback has been invoked.", !committed);
        committed = true;
        // Applied at once; Firestore's commit returns a pending task.
        datastore.documents.putAll(writes);
    }
}
