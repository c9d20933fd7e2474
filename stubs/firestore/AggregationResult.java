// Stand-in for Firestore's aggregate snapshot: the query and its aggregate values.
package firestore;

import java.util.Map;

public final class AggregationResult {
  public final AggregationQuery query;
  public final Map data;

  public AggregationResult(AggregationQuery query, Map data) {
    this.query = query;
    this.data = data;
  }
}
