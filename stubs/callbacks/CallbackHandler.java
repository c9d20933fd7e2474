// Stand-in for the plugin's callback handler: the "flutter/isolate" handler, or the billing purchase listener.
package callbacks;

import android.os.Bundle;

import messaging.MessageHandler;
import messaging.ReplyCallback;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class CallbackHandler implements MessageHandler {
    public final Object owner;
    /** The Dart isolate's service id, as the isolate sent it. */
    public String isolateServiceId;
    /** The extras of each purchase update received. */
    public final List<Bundle> purchaseUpdates = new ArrayList<>();

    public CallbackHandler(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onMessage(ByteBuffer message, ReplyCallback reply) {
        isolateServiceId = StandardCharsets.UTF_8.decode(message).toString();
        reply.reply(null);
    }

    public synchronized void onPurchasesUpdated(Bundle extras) {
        purchaseUpdates.add(extras);
    }
}
