// Stand-in for the FIDO service: takes requests and answers each through its callback.
package com.google.android.gms.internal.fido;

import callbacks.TaskCompletionCallback;
import fido.FidoRequest;
import java.util.ArrayList;

public class zzs {
    public final ArrayList<FidoRequest> received = new ArrayList<>();

    public void zzc(TaskCompletionCallback callback, FidoRequest request) {
        received.add(request);
        // A request without a relying party is refused (status 8, internal error).
        if (request.rpId == null || request.rpId.isEmpty()) {
            callback.onResult(8, null);
        } else {
            callback.onResult(0, request.rpId);
        }
    }
}
