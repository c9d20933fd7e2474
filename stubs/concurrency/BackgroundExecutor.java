// Stand-in for the crash reporter's background executor: runs work on the executor it wraps.
package concurrency;

import java.util.concurrent.Executor;

public class BackgroundExecutor implements Executor {
    private final Executor delegate;

    public BackgroundExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable work) {
        delegate.execute(work);
    }
}
