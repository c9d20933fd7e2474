// Stand-in for Firestore's client: its work queue, datastore and active query listeners.
package core;

import async.WorkQueue;
import java.util.ArrayList;
import java.util.List;
import remote.RemoteStoreClient;

public final class ClientCore {
  public final WorkQueue queue;
  public final RemoteStoreClient datastore;
  public final List<SyncListener> listeners = new ArrayList<>();
  public boolean terminated;

  public ClientCore(WorkQueue queue, RemoteStoreClient datastore) {
    this.queue = queue;
    this.datastore = datastore;
  }

  public void checkActive() {
    if (terminated) throw new IllegalStateException("The client has already been terminated");
  }
}
