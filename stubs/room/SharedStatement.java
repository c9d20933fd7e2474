// Stand-in for Room's shared statement: one compiled statement reused across calls.
package room;

import android.database.sqlite.SQLiteStatement;

public abstract class SharedStatement {
    protected final Database database;
    private SQLiteStatement statement;

    protected SharedStatement(Database database) {
        this.database = database;
    }

    protected abstract String createQuery();

    /**
     * Unlike Room, this stub gives out the shared statement even while it is held.
     */
    public synchronized SQLiteStatement acquire() {
        if (statement == null) {
            statement = database.db.compileStatement(createQuery());
        }
        return statement;
    }

    public void release(SQLiteStatement released) {
        released.clearBindings();
    }
}
