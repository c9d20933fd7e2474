// Stand-in for Flutter's messenger task queue: runs channel handlers off the main thread, serially if asked.
package queues;

import app.tasks.QueueOptions;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TaskQueue {
    public final Executor executor;

    public TaskQueue(QueueOptions options) {
        executor = options.serial ? Executors.newSingleThreadExecutor() : Executors.newCachedThreadPool();
    }
}
