// Stand-in for the remote measurement service: an instance id per app and its default event parameters.
package measurement;

import android.os.Bundle;
import android.os.RemoteException;
import java.util.HashMap;
import java.util.UUID;

public class RemoteMeasurementService {
    public final HashMap<String, String> instanceIds = new HashMap<>();
    public final HashMap<String, Bundle> defaultParams = new HashMap<>();

    public synchronized String getAppInstanceId(AppInfo app) throws RemoteException {
        return instanceIds.computeIfAbsent(app.appId, id -> UUID.randomUUID().toString().replace("-", ""));
    }

    public synchronized void setDefaultEventParameters(Bundle params, AppInfo app) throws RemoteException {
        defaultParams.put(app.appId, new Bundle(params));
    }
}
