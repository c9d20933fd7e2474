// Stand-in for Firestore's RunAggregationQueryResponse proto.
package firestoreproto;

public final class AggregationResponse {
  /**
   * Only the result is held, unlike the real response, which also carries a transaction and read
   * time.
   */
  private final AggregationFields result;

  public AggregationResponse(AggregationFields result) {
    this.result = result;
  }

  public AggregationFields result() {
    return result;
  }
}
