// Stand-in for Flutter's binary message handler: handles one channel's messages.
package messaging;

import java.nio.ByteBuffer;

public interface MessageHandler {
    void onMessage(ByteBuffer message, ReplyCallback reply);
}
