// Stand-in for Firestore's StructuredQuery proto: the collection id (field 1).
package firestoreproto;

import com.google.protobuf.CodedInputStream;
import java.io.IOException;

public final class QueryProto {
  public final String collectionId;

  public QueryProto(String collectionId) {
    this.collectionId = collectionId;
  }

  public static QueryProto parse(byte[] bytes) throws IOException {
    CodedInputStream in = CodedInputStream.newInstance(bytes);
    String collectionId = "";
    for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
      // Tag 10 is field 1 with wire type 2 in this stub, unlike the real StructuredQuery, whose
      // field 1 is the select projection and whose collection id sits in the selectors of field 2.
      if (tag == 10) collectionId = in.readString();
      else if (!in.skipField(tag)) break;
    }
    return new QueryProto(collectionId);
  }
}
