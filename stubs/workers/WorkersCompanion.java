// Stand-in for Crashlytics' workers companion: thread checks that log when code runs on the wrong thread.
package workers;

import android.util.Log;
import callbacks.BoundCall;

public final class WorkersCompanion {
    public boolean isBlockingThread() {
        return Thread.currentThread().getName().contains("Firebase Blocking Thread #");
    }

    public static void checkThread(BoundCall isExpectedThread, String message) {
        if (!isExpectedThread.invoke()) {
            Log.w("FirebaseCrashlytics", message + ", was on " + Thread.currentThread().getName());
        }
    }
}
