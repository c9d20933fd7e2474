// Stand-in for Flutter's native-side messenger: channel handlers, pending replies, messages over FlutterJNI.
package dart;

import app.tasks.QueueOptions;
import io.flutter.embedding.engine.FlutterJNI;
import messaging.MessageHandler;
import messaging.ReplyCallback;
import queues.TaskQueue;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class NativeMessenger {
    public final FlutterJNI flutterJNI;
    public final Map<String, MessageHandler> handlers = new HashMap<>();
    public final Map<String, TaskQueue> queues = new HashMap<>();
    private final Map<Integer, ReplyCallback> pendingReplies = new HashMap<>();
    private int nextReplyId = 1;

    public NativeMessenger(FlutterJNI flutterJNI) {
        this.flutterJNI = flutterJNI;
    }

    /** A null handler clears the channel. */
    public synchronized void setQueuedMessageHandler(String channel, MessageHandler handler, TaskQueue queue) {
        if (handler == null) {
            handlers.remove(channel);
            queues.remove(channel);
            return;
        }
        handlers.put(channel, handler);
        if (queue != null) {
            queues.put(channel, queue);
        } else {
            queues.remove(channel);
        }
    }

    public synchronized void send(String channel, ByteBuffer message, ReplyCallback reply) {
        int replyId = 0;
        if (reply != null) {
            replyId = nextReplyId++;
            pendingReplies.put(replyId, reply);
        }
        flutterJNI.dispatchPlatformMessage(channel, message, replyId);
    }

    public TaskQueue makeTaskQueue(QueueOptions options) {
        return new TaskQueue(options);
    }

    /** A message from Dart: its channel's handler runs (on the channel's queue if it has one) and replies via FlutterJNI. */
    public void handleMessageFromDart(String channel, ByteBuffer message, int replyId) {
        MessageHandler handler;
        TaskQueue queue;
        synchronized (this) {
            handler = handlers.get(channel);
            queue = queues.get(channel);
        }
        // With no handler this stub answers through invokePlatformMessageResponseCallback with a
        // null reply, where Flutter's DartMessenger answers through
        // invokePlatformMessageEmptyResponseCallback.
        if (handler == null) {
            flutterJNI.invokePlatformMessageResponseCallback(replyId, null);
            return;
        }
        // This stub's reply can be sent more than once, while Flutter's throws
        // IllegalStateException on a second reply.
        Runnable task = () -> handler.onMessage(message, reply -> flutterJNI.invokePlatformMessageResponseCallback(replyId, reply));
        if (queue != null) {
            queue.executor.execute(task);
        } else {
            task.run();
        }
    }

    /** Dart's reply to a message sent with a reply callback. */
    public void handlePlatformMessageResponse(int replyId, ByteBuffer reply) {
        ReplyCallback callback;
        synchronized (this) {
            callback = pendingReplies.remove(replyId);
        }
        if (callback != null) {
            callback.reply(reply);
        }
    }
}
