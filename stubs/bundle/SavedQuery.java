// Stand-in for Firestore's named query: name, bundled query and read time.
package bundle;

import model.VersionStamp;

public final class SavedQuery {
  public final String name;
  public final SavedQueryTarget target;
  public final VersionStamp readTime;

  public SavedQuery(String name, SavedQueryTarget target, VersionStamp readTime) {
    this.name = name;
    this.target = target;
    this.readTime = readTime;
  }
}
