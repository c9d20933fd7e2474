// Stand-in for Firestore's transaction: versions of documents read, writes to commit.
package core;

import java.util.ArrayList;
import java.util.HashMap;
import model.DocKey;
import model.VersionStamp;
import mutations.PendingWrite;
import remote.RemoteStoreClient;

public final class TxState {
  public final RemoteStoreClient datastore;
  public final HashMap<DocKey, VersionStamp> readVersions = new HashMap<>();
  public final ArrayList<PendingWrite> mutations = new ArrayList<>();
  public boolean committed;
  public Exception error;

  public TxState(RemoteStoreClient datastore) {
    this.datastore = datastore;
  }

  // The version the document had when read; NONE means it did not exist and must still not.
  public VersionStamp preconditionFor(DocKey key) {
    // Unread keys get NONE too; Firestore leaves them without a precondition.
    VersionStamp version = readVersions.get(key);
    return version == null ? VersionStamp.NONE : version;
  }
}
