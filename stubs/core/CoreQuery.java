// Stand-in for Firestore's core query: the collection path it reads.
package core;

public final class CoreQuery {
  public final String path;

  public CoreQuery(String path) {
    this.path = path;
  }
}
