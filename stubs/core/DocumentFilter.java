// Stand-in for Firestore's field filter: a field equal to a value.
package core;

import model.DocumentState;

public final class DocumentFilter {
  public final String field;
  public final Object value;

  public DocumentFilter(String field, Object value) {
    this.field = field;
    this.value = value;
  }

  public boolean matches(DocumentState doc) {
    // A null value throws here; Firestore's filter matches documents whose field is null.
    return doc.fields != null && value.equals(doc.fields.get(field));
  }
}
