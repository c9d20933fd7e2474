// Stand-in for Firestore's commit continuation: a commit response into one result per write.
package continuations;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import firestoreproto.CommitResponseProto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import model.VersionStamp;
import mutations.WriteOutcome;
import remote.RemoteStoreClient;

public final class CommitContinuation implements Continuation {
  public CommitContinuation(RemoteStoreClient datastore, int kind) {}

  @Override
  public Object then(Task task) throws Exception {
    if (!task.isSuccessful()) throw task.getException();
    CommitResponseProto response = (CommitResponseProto) task.getResult();
    List<WriteOutcome> results = new ArrayList<>();
    for (VersionStamp updateTime : response.writeResults) {
      // Transform results stay empty here; Firestore decodes each write's transform results from
      // the response.
      results.add(new WriteOutcome(updateTime.equals(VersionStamp.NONE) ? response.commitTime : updateTime, new HashMap<>()));
    }
    return results;
  }
}
