// Stand-in for a pigeon reply callback: the callback and the channel whose answer it waits for.
package pigeon;

import lambdas.Holder;

public final class ReplyHandler {
  public final Holder callback;
  public final String channelName;

  public ReplyHandler(Holder callback, String channelName, int kind) {
    this.callback = callback;
    this.channelName = channelName;
  }
}
