// Stand-in for Room's copying open helper: copies a prepackaged database into place before first open.
package room;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import sqlite.OpenHelper;

public class CopyOpenHelper implements OpenHelper {
    public final Context context;
    public final String copyFromAssetPath;
    public final File copyFromFile;
    public final int databaseVersion;
    public final OpenHelper delegate;

    public CopyOpenHelper(Context context, String copyFromAssetPath, File copyFromFile, int databaseVersion, OpenHelper delegate) {
        this.context = context;
        this.copyFromAssetPath = copyFromAssetPath;
        this.copyFromFile = copyFromFile;
        this.databaseVersion = databaseVersion;
        this.delegate = delegate;
    }

    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        File target = context.getDatabasePath(getDatabaseName());
        // This stub copies only when no file exists and never uses databaseVersion; Room also
        // checks an existing file's version and may replace it.
        if (!target.exists() && (copyFromAssetPath != null || copyFromFile != null)) {
            target.getParentFile().mkdirs();
            try (InputStream in = copyFromAssetPath != null
                    ? context.getAssets().open(copyFromAssetPath) : new FileInputStream(copyFromFile)) {
                Files.copy(in, target.toPath());
            } catch (IOException e) {
                throw new RuntimeException("Unable to copy database file.", e);
            }
        }
        return delegate.getWritableDatabase();
    }
}
