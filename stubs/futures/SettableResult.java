// Stand-in for a result set by hand: a value, an error, or another result's outcome.
package futures;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import promises.ListenableResult;

public class SettableResult implements ListenableResult {
    private final CompletableFuture<Object> future = new CompletableFuture<>();

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable error) {
        return future.completeExceptionally(error);
    }

    public boolean cancel() {
        return future.cancel(false);
    }

    /** Takes the outcome of the other result once it completes. */
    public void setFuture(ListenableResult other) {
        // Unlike Guava's setFuture, this returns nothing, lets set() still win first, and passes
        // no cancellation between the two results.
        other.addListener(() -> {
            try {
                set(other.get());
            } catch (ExecutionException e) {
                setException(e.getCause());
            } catch (InterruptedException | RuntimeException e) {
                setException(e);
            }
        }, Runnable::run);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.whenComplete((value, error) -> executor.execute(listener));
    }
}
