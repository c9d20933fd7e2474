// Stand-in for Flutter's binary messenger: sends messages to Dart and routes Dart's messages to handlers.
package messaging;

import app.tasks.QueueOptions;
import queues.TaskQueue;

import java.nio.ByteBuffer;

public interface Messenger {
    void setMessageHandler(String channel, MessageHandler handler);

    TaskQueue createDefaultTaskQueue();

    void sendWithReply(String channel, ByteBuffer message, ReplyCallback reply);

    void send(String channel, ByteBuffer message);

    void setQueuedMessageHandler(String channel, MessageHandler handler, TaskQueue queue);

    TaskQueue createTaskQueue(QueueOptions options);
}
