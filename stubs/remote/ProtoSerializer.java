// Stand-in for Firestore's remote serializer: model objects to and from protos.
package remote;

import core.CoreQuery;
import firestoreproto.QueryProto;
import firestoreproto.WriteProto;
import model.VersionStamp;
import mutations.PendingWrite;
import mutations.VersionCheck;

public final class ProtoSerializer {
  public final String databaseName;

  public ProtoSerializer(String projectId, String databaseId) {
    databaseName = "projects/" + projectId + "/databases/" + databaseId;
  }

  public WriteProto encodeWrite(PendingWrite write) {
    String name = databaseName + "/documents/" + write.key.path;
    if (write instanceof VersionCheck) {
      VersionStamp expected = ((VersionCheck) write).expected;
      return new WriteProto(name, null, expected == null ? VersionStamp.NONE : expected);
    }
    return new WriteProto(name, write.value, null);
  }

  public static CoreQuery decodeQuery(String parent, QueryProto query) {
    // Only the collection id is kept here; Firestore's serializer also decodes the query's
    // filters, ordering and limits.
    return new CoreQuery(parent + "/" + query.collectionId);
  }
}
