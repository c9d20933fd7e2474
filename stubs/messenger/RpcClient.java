// Stand-in for the RPC client to the messaging service: each request is answered with its id.
package messenger;

import android.os.Bundle;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;

public class RpcClient {
    public final ArrayList<Bundle> sent = new ArrayList<>();

    public Task<Bundle> sendRequest(Bundle request) {
        sent.add(request);
        Bundle response = new Bundle(request);
        response.putString("google.rpc.id", String.valueOf(sent.size()));
        return Tasks.forResult(response);
    }
}
