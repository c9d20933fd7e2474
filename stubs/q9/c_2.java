// Stand-in for sqflite's open database: id, path and the SQLite handle.
package q9;

import android.database.sqlite.SQLiteDatabase;

public class c_2 {
    public final int id;
    public final String path;
    public final SQLiteDatabase db;

    public c_2(int id, String path, SQLiteDatabase db) {
        this.id = id;
        this.path = path;
        this.db = db;
    }
}
