// Stand-in for measurement's remote event interceptor: gets each event before it is logged.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.os.RemoteException;

public interface zzdp {
    void zza(String origin, String name, Bundle params, long timestamp) throws RemoteException;
}
