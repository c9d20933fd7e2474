// Stand-in for measurement utilities: the app context and answers to bundle receivers.
package a1;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import com.google.android.gms.internal.measurement.zzdo;

public class m_2 {
    private final Context context;

    public m_2(Context context) {
        this.context = context;
    }

    public Context zza() {
        return context;
    }

    public void K(zzdo receiver, byte[] data) {
        Bundle bundle = new Bundle();
        bundle.putByteArray("r", data);
        try {
            receiver.zza(bundle);
        } catch (RemoteException e) {
            Log.w("FA", "Error returning byte array to wrapper", e);
        }
    }
}
