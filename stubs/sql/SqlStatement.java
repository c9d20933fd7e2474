// Stand-in for Firestore's SQL query: bound arguments, then the first row through a function.
package sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import async.ValueFunction;

public final class SqlStatement {
  private final SQLiteDatabase db;
  private final String sql;
  private String[] args = new String[0];

  public SqlStatement(SQLiteDatabase db, String sql) {
    this.db = db;
    this.sql = sql;
  }

  public void bind(Object... values) {
    args = new String[values.length];
    // Binds all as text; Firestore binds byte[] as blobs, numbers as numbers.
    for (int i = 0; i < values.length; i++) args[i] = String.valueOf(values[i]);
  }

  public Object firstRow(ValueFunction function) {
    try (Cursor cursor = db.rawQuery(sql, args)) {
      return cursor.moveToFirst() ? function.apply(cursor) : null;
    }
  }
}
