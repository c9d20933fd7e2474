// Stand-in for the install referrer service: answers with the referrer it holds for the package, or null.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.HashMap;

public class zzbz {
    public final HashMap<String, String> referrers = new HashMap<>();
    public final java.util.ArrayList<Bundle> requests = new java.util.ArrayList<>();

    public Bundle zza(Bundle request) throws RemoteException {
        requests.add(request);
        String referrer = referrers.get(request.getString("package_name"));
        if (referrer == null) {
            return null;
        }
        Bundle answer = new Bundle();
        answer.putString("install_referrer", referrer);
        return answer;
    }
}
