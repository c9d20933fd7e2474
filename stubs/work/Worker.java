// Stand-in for a worker: the app's work, started as a result.
package work;

import futures.SettableResult;
import promises.ListenableResult;
import workcore.WorkResult;

public abstract class Worker {
    public abstract WorkResult doWork();

    /**
     * doWork runs at once on the calling thread here; WorkManager's Worker runs it on its
     * background executor.
     */
    public ListenableResult startWork() {
        SettableResult result = new SettableResult();
        try {
            result.set(doWork());
        } catch (RuntimeException e) {
            result.setException(e);
        }
        return result;
    }
}
