// Stand-in for Firestore's SQLite persistence: opens the database with the bundle tables.
package local;

import android.database.sqlite.SQLiteDatabase;
import sql.SqlStatement;

public final class SqlDatabase {
  public final SQLiteDatabase db;

  public SqlDatabase(SQLiteDatabase db) {
    this.db = db;
    // Only the bundle tables are created, unlike Firestore's fully migrated schema.
    db.execSQL("CREATE TABLE IF NOT EXISTS bundles (bundle_id TEXT PRIMARY KEY, schema_version INTEGER, create_time_seconds INTEGER, create_time_nanos INTEGER, total_documents INTEGER, total_bytes INTEGER)");
    db.execSQL("CREATE TABLE IF NOT EXISTS named_queries (name TEXT PRIMARY KEY, read_time_seconds INTEGER, read_time_nanos INTEGER, bundled_query_proto BLOB)");
  }

  public SqlStatement prepare(String sql) {
    return new SqlStatement(db, sql);
  }
}
