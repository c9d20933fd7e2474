// Stand-in for Firestore's listen task: registers a query listener on the client.
package core;

public final class ClientRunnable implements Runnable {
  private final ClientCore client;
  private final SyncListener listener;

  public ClientRunnable(ClientCore client, SyncListener listener, int kind) {
    this.client = client;
    this.listener = listener;
  }

  @Override
  public void run() {
    client.listeners.add(listener);
  }
}
