// Stand-in for Firestore's gRPC connection and backend: runs Commit on in-memory documents.
package remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import firestore.ErrorCode;
import firestore.FirestoreError;
import firestoreproto.CommitRequestProto;
import firestoreproto.CommitResponseProto;
import firestoreproto.WriteProto;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import model.VersionStamp;
import platform.TimePoint;
import rpc.RpcMethod;

public final class ChannelManager {
  public final CredentialsProvider authProvider;
  public final CredentialsProvider appCheckProvider;
  public final Map<String, Map<String, Object>> documents = new HashMap<>();
  public final Map<String, VersionStamp> versions = new HashMap<>();
  private long clock;

  public ChannelManager(CredentialsProvider authProvider, CredentialsProvider appCheckProvider) {
    this.authProvider = authProvider;
    this.appCheckProvider = appCheckProvider;
  }

  public synchronized Task runRpc(RpcMethod method, Object request) {
    // Any call without a token fails here, while Firestore's own channel still sends it and leaves
    // the backend's security rules to decide.
    if (authProvider.token == null) {
      return Tasks.forException(new FirestoreError("Missing or invalid authentication.", ErrorCode.UNAUTHENTICATED));
    }
    // Only Commit is served; any other method fails as UNIMPLEMENTED, while Firestore's channel
    // sends every method to the backend.
    if (!method.fullName.equals("google.firestore.v1.Firestore/Commit")) {
      return Tasks.forException(new FirestoreError("Unknown method " + method.fullName, ErrorCode.UNIMPLEMENTED));
    }
    CommitRequestProto commit = (CommitRequestProto) request;
    for (WriteProto write : commit.writes) {
      VersionStamp current = versions.containsKey(write.name) ? versions.get(write.name) : VersionStamp.NONE;
      if (write.verifyVersion != null && !write.verifyVersion.equals(current)) {
        return Tasks.forException(new FirestoreError("Document " + write.name + " changed since it was read.", ErrorCode.FAILED_PRECONDITION));
      }
    }
    VersionStamp commitTime = new VersionStamp(new TimePoint(++clock, 0));
    List<VersionStamp> results = new ArrayList<>();
    for (WriteProto write : commit.writes) {
      if (write.fields != null) {
        documents.put(write.name, new HashMap<>(write.fields));
        versions.put(write.name, commitTime);
      }
      results.add(commitTime);
    }
    return Tasks.forResult(new CommitResponseProto(commitTime, results));
  }
}
