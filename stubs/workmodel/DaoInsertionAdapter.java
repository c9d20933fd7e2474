// Stand-in for the system id DAO's insertion adapter (kind 2): inserts or replaces a SystemIdInfo row.
package workmodel;

import android.database.sqlite.SQLiteStatement;
import room.Database;
import room.InsertionAdapter;

public class DaoInsertionAdapter extends InsertionAdapter {
    public DaoInsertionAdapter(Object dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "INSERT OR REPLACE INTO `SystemIdInfo` (`work_spec_id`,`system_id`) VALUES (?,?)";
    }

    @Override
    protected void bind(SQLiteStatement statement, Object entity) {
        SystemIdInfo info = (SystemIdInfo) entity;
        if (info.workSpecId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, info.workSpecId);
        }
        statement.bindLong(2, info.systemId);
    }
}
