// Stand-in for Firestore's aggregate query: the query it aggregates over.
package firestore;

import core.CoreQuery;

public final class AggregationQuery {
  public final CoreQuery query;

  public AggregationQuery(CoreQuery query) {
    this.query = query;
  }
}
