// Stand-in for the transport's SQLite event store: stored events and drop counts.
package eventstore;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import java.util.Iterator;
import logging.DropReason;

public final class EventDatabase {
  private final SQLiteDatabase db;

  public EventDatabase(SQLiteDatabase db) {
    this.db = db;
    db.execSQL("CREATE TABLE IF NOT EXISTS events (_id INTEGER PRIMARY KEY, backend_name TEXT, payload BLOB)");
    db.execSQL("CREATE TABLE IF NOT EXISTS log_event_dropped (log_source TEXT, reason TEXT, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
  }

  public SQLiteDatabase database() {
    return db;
  }

  // The ids as a SQL list, such as (1, 2, 3); ids are numbers, so nothing needs quoting.
  public static String inClause(Iterable ids) {
    StringBuilder clause = new StringBuilder("(");
    for (Iterator it = ids.iterator(); it.hasNext(); ) {
      clause.append(Long.parseLong(String.valueOf(it.next())));
      if (it.hasNext()) clause.append(", ");
    }
    return clause.append(")").toString();
  }

  public void recordDrop(int count, DropReason reason, String logSource) {
    SQLiteStatement update = db.compileStatement("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
    update.bindLong(1, count);
    update.bindString(2, logSource);
    update.bindString(3, reason.name());
    if (update.executeUpdateDelete() == 0) {
      db.execSQL("INSERT INTO log_event_dropped (log_source, reason, events_dropped_count) VALUES (?, ?, ?)", new Object[] {logSource, reason.name(), count});
    }
  }
}
