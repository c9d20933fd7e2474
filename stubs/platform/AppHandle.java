// Stand-in for a Firebase app: its name, usable until deleted.
package platform;

public final class AppHandle {
  public final String name;
  public boolean deleted;

  public AppHandle(String name) {
    this.name = name;
  }

  public void ensureAlive() {
    if (deleted) throw new IllegalStateException("FirebaseApp " + name + " was deleted");
  }
}
