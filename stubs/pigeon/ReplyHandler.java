// Stand-in for a pigeon reply callback: the messenger stand-in sends no answers back.
package pigeon;

import lambdas.Holder;

public final class ReplyHandler {
  public ReplyHandler(Holder callback, String channelName, int kind) {
  }
}
