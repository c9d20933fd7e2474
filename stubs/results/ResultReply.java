// Stand-in for a plugin's pending result: keeps the reply it is sent.
package results;

import pigeon.ProductDetailsCallback;

public final class ResultReply implements ProductDetailsCallback {
  public Object reply;

  public void send(Object value) {
    if (reply != null) throw new IllegalStateException("Reply already sent");
    reply = value;
  }
}
