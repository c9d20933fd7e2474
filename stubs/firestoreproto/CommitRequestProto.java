// Stand-in for Firestore's CommitRequest proto: database name and writes.
package firestoreproto;

import com.google.protobuf.e0_2;
import java.util.ArrayList;
import java.util.List;

public final class CommitRequestProto {
  private static final CommitRequestProto DEFAULT = new CommitRequestProto();
  public String database = "";
  /**
   * Only the database name and writes are held here, unlike the real CommitRequest, which also
   * carries a transaction id.
   */
  public final List<WriteProto> writes = new ArrayList<>();

  public static e0_2 newBuilder() {
    return new e0_2(new CommitRequestProto(), CommitRequestProto::copy);
  }

  private static Object copy(Object message) {
    CommitRequestProto from = (CommitRequestProto) message;
    CommitRequestProto to = new CommitRequestProto();
    to.database = from.database;
    to.writes.addAll(from.writes);
    return to;
  }

  public static void setDatabase(CommitRequestProto request, String database) {
    request.database = database;
  }

  public static void addWrite(CommitRequestProto request, WriteProto write) {
    request.writes.add(write);
  }

  public static CommitRequestProto defaultInstance() {
    return DEFAULT;
  }
}
