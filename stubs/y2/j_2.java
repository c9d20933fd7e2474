// Stand-in for WorkManager's settable future.
package y2;

import java.util.concurrent.CompletableFuture;

public class j_2 extends CompletableFuture<Object> {
    public boolean h(Object value) {
        return complete(value);
    }

    public boolean i(Throwable error) {
        return completeExceptionally(error);
    }
}
