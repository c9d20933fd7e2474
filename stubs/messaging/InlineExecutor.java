// Stand-in for the executor that runs work on the calling thread.
package messaging;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {
    public static final InlineExecutor instance = new InlineExecutor();

    @Override
    public void execute(Runnable work) {
        work.run();
    }
}
