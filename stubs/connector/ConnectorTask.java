// Stand-in for work run through the service connector: binds first, then runs the request.
package connector;

import com.google.android.gms.tasks.TaskCompletionSource;

public class ConnectorTask implements Runnable {
    private final ServiceConnector connector;
    private final TaskCompletionSource source;
    private final Runnable request;

    public ConnectorTask(ServiceConnector connector, TaskCompletionSource result, TaskCompletionSource failure, Runnable request) {
        this.connector = connector;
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
