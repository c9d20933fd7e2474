// Stand-in for SupportSQLiteOpenHelper.Factory: makes an open helper from a configuration.
package sqlite;

public interface OpenHelperFactory {
    OpenHelper create(OpenHelperConfiguration configuration);
}
