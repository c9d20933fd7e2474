// Stand-in for the system id DAO's delete statement (kind 2): deletes the rows of a work spec.
package workmodel;

import room.Database;
import room.SharedStatement;

public class DaoStatement extends SharedStatement {
    public DaoStatement(Object dao, Database database, int kind) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM SystemIdInfo where work_spec_id=?";
    }
}
