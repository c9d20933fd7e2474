// Stand-in for Firestore's listener registration: removes the query listener from the client.
package firestore;

import core.ClientCore;
import core.SyncListener;

public final class ActivityListenerRegistration {
  private final SyncListener listener;
  private final ClientCore client;

  public ActivityListenerRegistration(SyncListener listener, ClientCore client) {
    this.listener = listener;
    this.client = client;
  }

  public void remove() {
    client.queue.enqueue(() -> client.listeners.remove(listener));
  }
}
