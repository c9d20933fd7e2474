// Stand-in for Room's insertion adapter: binds an entity to its insert statement and runs it.
package room;

import android.database.sqlite.SQLiteStatement;

public abstract class InsertionAdapter extends SharedStatement {
    protected InsertionAdapter(Database database) {
        super(database);
    }

    protected abstract void bind(SQLiteStatement statement, Object entity);

    public void insert(Object entity) {
        SQLiteStatement statement = acquire();
        try {
            bind(statement, entity);
            statement.executeInsert();
        } finally {
            release(statement);
        }
    }
}
