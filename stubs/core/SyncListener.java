// Stand-in for Firestore's query listener: the query a snapshot listener follows.
package core;

public final class SyncListener {
  public final CoreQuery query;

  public SyncListener(CoreQuery query) {
    this.query = query;
  }
}
