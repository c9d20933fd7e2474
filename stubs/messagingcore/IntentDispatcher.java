// Stand-in for Messaging's service: counts the intents still being handled, finishing removes one.
package messagingcore;

import android.content.Intent;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public final class IntentDispatcher {
  public final List<Intent> running = new ArrayList<>();

  public synchronized void finish(Intent intent) {
    running.remove(intent);
    Log.d("FirebaseMessaging", "Finished " + intent.getAction() + ", " + running.size() + " left");
  }
}
