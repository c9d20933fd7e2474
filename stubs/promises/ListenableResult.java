// Stand-in for a result that arrives later, with listeners.
package promises;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public interface ListenableResult {
    Object get() throws InterruptedException, ExecutionException;

    void addListener(Runnable listener, Executor executor);
}
