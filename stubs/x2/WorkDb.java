// Stand-in for WorkManager's database: work specs and progress in SQLite.
package x2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class WorkDb {
    public final SQLiteDatabase db;

    public WorkDb(SQLiteDatabase db) {
        this.db = db;
        // This stub keeps only id and state, far fewer columns than WorkManager's WorkSpec table.
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkSpec (id TEXT PRIMARY KEY, state TEXT NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS WorkProgress (work_spec_id TEXT PRIMARY KEY, progress TEXT NOT NULL)");
    }

    public void c() {
        db.beginTransaction();
    }

    public void h() {
        db.setTransactionSuccessful();
    }

    public void f() {
        db.endTransaction();
    }

    public WorkDb n() {
        return this;
    }

    public WorkDb m() {
        return this;
    }

    public w2.j_2 l(String id) {
        try (Cursor c = db.rawQuery("SELECT state FROM WorkSpec WHERE id = ?", new String[] {id})) {
            return c.moveToFirst() ? new w2.j_2(id, n2.y_2.valueOf(c.getString(0))) : null;
        }
    }

    public void r(w2.g_2 progress) {
        db.execSQL("INSERT OR REPLACE INTO WorkProgress (work_spec_id, progress) VALUES (?, ?)",
                new Object[] {progress.a, progress.b.json});
    }
}
