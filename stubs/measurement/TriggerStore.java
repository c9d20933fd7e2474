// Stand-in for the measurement store: the SQLite database that holds the table trigger_uris.
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class TriggerStore {
    final MeasurementRunner runner;
    private final SQLiteOpenHelper helper;

    public TriggerStore(MeasurementRunner runner, Context context) {
        this.runner = runner;
        helper = new SQLiteOpenHelper(context, "measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE trigger_uris (app_id TEXT NOT NULL, trigger_uri TEXT,"
                    + " timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}
        };
    }

    public void checkOnWorkerThread() {
        runner.zzl().checkOnWorkerThread();
    }

    public void checkReady() {
        if (!runner.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    public LogCategory zzj() {
        return runner.zzj();
    }
}
