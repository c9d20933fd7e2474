// Stand-in for the crash report persistence: its file store, and deleting reports.
package persistence;

import java.io.File;
import java.util.List;

public class ReportPersistence {
    public final FileStore fileStore;

    public ReportPersistence(FileStore fileStore) {
        this.fileStore = fileStore;
    }

    public static void deleteAll(List<File> files) {
        for (File file : files) {
            file.delete();
        }
    }
}
