// Stand-in for Room's query: SQL with the values bound to its arguments.
package room;

import android.database.sqlite.SQLiteProgram;

public class RoomQuery {
    public final String sql;
    private final String[] args;

    private RoomQuery(int argCount, String sql) {
        this.sql = sql;
        this.args = new String[argCount];
    }

    /**
     * Room takes queries from a pool; this stub always builds a new one.
     */
    public static RoomQuery acquire(int argCount, String sql) {
        return new RoomQuery(argCount, sql);
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, args[i]);
            }
        }
    }

    public void release() {
        java.util.Arrays.fill(args, null);
    }
}
