// Stand-in for SupportSQLiteOpenHelper.Callback: the schema version it opens.
package sqlite;

public class OpenHelperCallback {
    public final int version;

    public OpenHelperCallback(int version) {
        this.version = version;
    }
}
