// Stand-in for the continuation that sends the cached crash reports once collection is allowed.
package continuations;

import app.services.ActionDispatcher;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import crash.CrashController;

public class ReportSendContinuation implements SuccessContinuation<Object, Integer> {
    private final ActionDispatcher dispatcher;

    public ReportSendContinuation(ActionDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public Task<Integer> then(Object ignored) {
        CrashController controller = (CrashController) dispatcher.second;
        return controller.reportStore.sendReports(null, controller.backgroundWorker.executor);
    }
}
