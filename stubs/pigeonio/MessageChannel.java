// Stand-in for Flutter's basic message channel: sends messages on one named channel.
package pigeonio;

import channels.Messenger;
import pigeon.CallbackCodec;
import pigeon.ReplyHandler;

public final class MessageChannel {
  private final Messenger messenger;
  private final String name;

  public MessageChannel(Messenger messenger, String name, CallbackCodec codec) {
    this.messenger = messenger;
    this.name = name;
  }

  public void send(Object message, ReplyHandler reply) {
    // The codec and reply handler go unused here; Flutter's channel encodes each message with its
    // codec and passes the answer to the reply.
    messenger.send(name, message);
  }
}
