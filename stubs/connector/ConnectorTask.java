// Stand-in for work run through the service connector: runs the request, failing the task if it throws.
package connector;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ConnectorTask implements Runnable {
    private final TaskCompletionSource source;
    private final Runnable request;

    public ConnectorTask(ServiceConnector connector, TaskCompletionSource result, TaskCompletionSource failure, Runnable request) {
        this.source = failure;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            request.run();
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
    }
}
