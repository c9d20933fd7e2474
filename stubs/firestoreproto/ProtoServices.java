// Stand-in for Firestore's gRPC service descriptors and the plugins' error details.
package firestoreproto;

import firestore.FirestoreError;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import rpc.RpcMethod;

public final class ProtoServices {
  public static volatile RpcMethod commitMethod;

  public static Map<String, Object> errorDetails(Exception e) {
    Map<String, Object> details = new HashMap<>();
    details.put("code", e instanceof FirestoreError
        ? ((FirestoreError) e).code.name().toLowerCase(Locale.ROOT).replace('_', '-') : "unknown");
    details.put("message", e.getMessage() != null ? e.getMessage() : "An unknown error occurred");
    return details;
  }
}
