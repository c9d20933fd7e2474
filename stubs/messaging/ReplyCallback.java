// Stand-in for Flutter's binary reply: receives the answer to a message.
package messaging;

import java.nio.ByteBuffer;

public interface ReplyCallback {
    void reply(ByteBuffer reply);
}
