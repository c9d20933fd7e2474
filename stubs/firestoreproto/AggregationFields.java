// Stand-in for Firestore's AggregationResult proto: aggregate values by alias.
package firestoreproto;

import java.util.Map;

public final class AggregationFields {
  private final Map fields;

  public AggregationFields(Map fields) {
    this.fields = fields;
  }

  public Map fieldsMap() {
    return fields;
  }
}
