// Stand-in for the crash reporter's file store: its directories, and sending the reports they hold.
package persistence;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import concurrency.BackgroundExecutor;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileStore {
    public final File rootDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;
    public final ReportPersistence reportPersistence;
    /** Reports handed to the crash endpoint, as "session id/file name". */
    public final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    public FileStore(File rootDir) {
        this.rootDir = rootDir;
        reportsDir = new File(rootDir, "reports");
        priorityReportsDir = new File(rootDir, "priority-reports");
        nativeReportsDir = new File(rootDir, "native-reports");
        reportsDir.mkdirs();
        priorityReportsDir.mkdirs();
        nativeReportsDir.mkdirs();
        reportPersistence = new ReportPersistence(this);
    }

    public static List<File> toList(File[] files) {
        return files == null ? Collections.emptyList() : Arrays.asList(files);
    }

    /** Sends every stored report on the executor, deleting each one sent; the task gives the count. */
    public Task<Integer> sendReports(String sessionId, BackgroundExecutor executor) {
        return Tasks.call(executor, () -> {
            int count = 0;
            for (File dir : new File[] {priorityReportsDir, reportsDir, nativeReportsDir}) {
                for (File report : toList(dir.listFiles())) {
                    // Nothing is uploaded here: each report's name is only recorded in sent, then
                    // deleted, unlike Crashlytics, which sends reports.
                    sent.add(sessionId + "/" + report.getName());
                    report.delete();
                    count++;
                }
            }
            return count;
        });
    }
}
