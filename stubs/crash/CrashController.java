// Stand-in for the crash controller: its stores, worker, collection arbiter and pending crash-time reports.
package crash;

import collection.CollectionArbiter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import concurrency.BackgroundExecutor;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import persistence.FileStore;

public class CrashController {
    public static final SessionFileFilter SESSION_FILE_FILTER = new SessionFileFilter();

    public final FileStore fileStore;
    public final FileStore reportStore;
    public final BackgroundWorker backgroundWorker;
    public final CollectionArbiter dataCollectionArbiter = new CollectionArbiter();
    public final TaskCompletionSource<Void> unsentReportsHandled = new TaskCompletionSource<>();
    /** Reports written at crash time and not yet submitted. */
    public final List<String> pendingReports = new ArrayList<>();

    public CrashController(File rootDir, Executor executor) {
        fileStore = new FileStore(rootDir);
        reportStore = fileStore;
        backgroundWorker = new BackgroundWorker(new BackgroundExecutor(executor));
    }

    /** Hands the pending crash-time reports to the report store on the background worker. */
    public static Task<Void> submitPending(CrashController controller) {
        return Tasks.call(controller.backgroundWorker.executor, () -> {
            synchronized (controller.pendingReports) {
                controller.reportStore.sent.addAll(controller.pendingReports);
                controller.pendingReports.clear();
            }
            return null;
        });
    }
}
