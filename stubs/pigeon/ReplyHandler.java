// Stand-in for a pigeon reply: checks what Dart answered on the channel.
package pigeon;

import android.util.Log;
import java.util.List;
import lambdas.Holder;

public final class ReplyHandler {
  public final Holder callback;
  public final String channelName;
  public String error;

  public ReplyHandler(Holder callback, String channelName, int kind) {
    this.callback = callback;
    this.channelName = channelName;
  }

  public void reply(Object answer) {
    if (!(answer instanceof List)) {
      error = "channel-error: Unable to establish connection on channel: '" + channelName + "'.";
    } else if (((List) answer).size() > 1) {
      error = ((List) answer).get(0) + ": " + ((List) answer).get(1);
    }
    if (error != null) Log.e("InAppPurchasePlugin", error);
  }
}
