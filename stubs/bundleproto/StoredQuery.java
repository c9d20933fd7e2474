// Stand-in for the bundle proto's BundledQuery: parent (1), structured query (2), limit type (3).
package bundleproto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.InvalidProtocolBufferException;
import firestoreproto.QueryProto;
import java.io.IOException;

public final class StoredQuery {
  private String parent = "";
  private QueryProto query = new QueryProto("");
  private LimitKind limitType = LimitKind.FIRST;

  public static StoredQuery parse(byte[] bytes) throws InvalidProtocolBufferException {
    StoredQuery parsed = new StoredQuery();
    CodedInputStream in = CodedInputStream.newInstance(bytes);
    try {
      for (int tag = in.readTag(); tag != 0; tag = in.readTag()) {
        switch (tag) {
          case 10: parsed.parent = in.readString(); break;
          case 18: parsed.query = QueryProto.parse(in.readBytes().toByteArray()); break;
          // Any limit value other than 1 becomes FIRST here, whereas the generated proto gives
          // UNRECOGNIZED for a number it does not define.
          case 24: parsed.limitType = in.readEnum() == 1 ? LimitKind.LAST : LimitKind.FIRST; break;
          default: if (!in.skipField(tag)) return parsed;
        }
      }
    } catch (InvalidProtocolBufferException e) {
      throw e;
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(e);
    }
    return parsed;
  }

  public LimitKind limitType() {
    return limitType;
  }

  public String parent() {
    return parent;
  }

  public QueryProto structuredQuery() {
    return query;
  }
}
