// Stand-in for Firestore's bundled query: the query and its limit type (1 first, 2 last).
package bundle;

import core.CoreQuery;

public final class SavedQueryTarget {
  public final CoreQuery query;
  public final int limitType;

  public SavedQueryTarget(CoreQuery query, int limitType) {
    this.query = query;
    this.limitType = limitType;
  }
}
