// Stand-in for Firestore's SQLite persistence: an in-memory SQLite database and the per-user caches.
package local;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import auth.Account;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import logging.Diagnostics;

public final class Database {
    /**
     * The database lives in memory with only the data_migrations and mutation_queues tables, while
     * SQLitePersistence opens a file and builds its full schema.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);
    public final DocumentCache documentCache = new DocumentCache();
    private final Map<String, MutationStore> queues = new HashMap<>();
    private final Map<String, OverlayCache> overlays = new HashMap<>();

    public Database() {
        db.execSQL("CREATE TABLE data_migrations (migration_name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE mutation_queues (uid TEXT PRIMARY KEY)");
    }

    public List<String[]> query(String sql) {
        ArrayList<String[]> rows = new ArrayList<>();
        try (Cursor cursor = db.rawQuery(sql, null)) {
            while (cursor.moveToNext()) {
                String[] row = new String[cursor.getColumnCount()];
                for (int i = 0; i < row.length; i++) {
                    row[i] = cursor.getString(i);
                }
                rows.add(row);
            }
        }
        return rows;
    }

    public void execute(String sql, Object[] args) {
        db.execSQL(sql, args);
    }

    public Object runInTransaction(String label, Supplier work) {
        Diagnostics.log(1, "SQLitePersistence", "Starting transaction: %s", label);
        db.beginTransaction();
        try {
            Object result = work.get();
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public MutationStore mutationQueueFor(Account account, IndexManager indexManager) {
        return queues.computeIfAbsent(account.uid, uid -> new MutationStore(this, uid));
    }

    public IndexManager indexManagerFor(Account account) {
        return new IndexManager();
    }

    public OverlayCache overlayCacheFor(Account account) {
        return overlays.computeIfAbsent(account.uid, uid -> new OverlayCache());
    }
}
