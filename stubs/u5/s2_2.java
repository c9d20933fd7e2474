// Stand-in for the queued conditional-properties request: asks the service and answers the receiver.
package u5;

import android.os.Bundle;
import android.os.RemoteException;
import com.google.android.gms.internal.measurement.zzdo;
import java.util.ArrayList;

public class s2_2 implements Runnable {
    private final y2_2 client;
    private final String origin;
    private final String namePrefix;
    private final b4_2 appInfo;
    private final zzdo receiver;

    public s2_2(y2_2 client, String origin, String namePrefix, b4_2 appInfo, zzdo receiver) {
        this.client = client;
        this.origin = origin;
        this.namePrefix = namePrefix;
        this.appInfo = appInfo;
        this.receiver = receiver;
    }

    @Override
    public void run() {
        ArrayList<Bundle> properties = new ArrayList<>();
        if (client.d == null) {
            client.zzj().f.b("Failed to get conditional properties; not connected to service");
        } else {
            properties = client.d.c(origin, namePrefix, appInfo);
            client.I();
        }
        Bundle answer = new Bundle();
        answer.putParcelableArrayList("r", properties);
        try {
            receiver.zza(answer);
        } catch (RemoteException e) {
            client.zzj().f.c("Failed to return conditional properties", e);
        }
    }
}
