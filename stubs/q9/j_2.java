// Stand-in for the sqflite plugin: its open databases, shared lock and log level.
package q9;

import android.util.Log;
import java.util.HashMap;

public class j_2 {
    public static final Object f = new Object();
    public static int u;
    public static int y;
    public final HashMap<Integer, c_2> databases = new HashMap<>();

    public static void a(j_2 plugin, c_2 database) {
        if (j5.a_2.J(u)) {
            Log.d("Sqflite", "closing database " + database.path);
        }
        y = database.id;
        database.db.close();
        plugin.databases.remove(database.id);
    }
}
