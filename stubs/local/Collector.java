// Stand-in for Firestore's LRU garbage collector: its parameters and the cache it collects.
package local;

public final class Collector {
  public final CollectorParams params;
  public final CollectorDelegate delegate;

  public Collector(CollectorParams params, CollectorDelegate delegate) {
    this.params = params;
    this.delegate = delegate;
  }
}
