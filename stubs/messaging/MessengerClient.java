// Stand-in for the messenger to the messaging service: keeps each request and acknowledges it.
package messaging;

import android.content.Context;
import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;

public class MessengerClient {
    private static MessengerClient instance;

    public final ArrayList<Bundle> requests = new ArrayList<>();

    public static synchronized MessengerClient getInstance(Context context) {
        if (instance == null) {
            instance = new MessengerClient();
        }
        return instance;
    }

    public synchronized Task<Bundle> sendRequest(int what, Bundle data) {
        Bundle request = new Bundle(data);
        request.putInt("what", what);
        requests.add(request);
        // Completes at once with a null result and sends nothing; the real client answers after
        // the service replies.
        return Tasks.forResult(null);
    }
}
