// Stand-in for Flutter's default messenger: the Messenger calls, passed to the native messenger.
package sync;

import app.tasks.QueueOptions;
import dart.NativeMessenger;
import messaging.MessageHandler;
import messaging.Messenger;
import messaging.ReplyCallback;
import queues.TaskQueue;

import java.nio.ByteBuffer;

public final class MessengerWrapper implements Messenger {
    public final NativeMessenger messenger;

    public MessengerWrapper(NativeMessenger messenger) {
        this.messenger = messenger;
    }

    @Override
    public void setMessageHandler(String channel, MessageHandler handler) {
        messenger.setQueuedMessageHandler(channel, handler, null);
    }

    @Override
    public TaskQueue createDefaultTaskQueue() {
        return createTaskQueue(new QueueOptions());
    }

    @Override
    public void sendWithReply(String channel, ByteBuffer message, ReplyCallback reply) {
        messenger.send(channel, message, reply);
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        messenger.send(channel, message, null);
    }

    @Override
    public void setQueuedMessageHandler(String channel, MessageHandler handler, TaskQueue queue) {
        messenger.setQueuedMessageHandler(channel, handler, queue);
    }

    @Override
    public TaskQueue createTaskQueue(QueueOptions options) {
        return messenger.makeTaskQueue(options);
    }
}
