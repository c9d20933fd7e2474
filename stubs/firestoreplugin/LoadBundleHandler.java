// Stand-in for the Firestore plugin's load-bundle stream handler: its instance and main-thread handler.
package firestoreplugin;

import android.os.Handler;
import android.os.Looper;

public final class LoadBundleHandler {
  public final FirestoreInstance instance;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public LoadBundleHandler(FirestoreInstance instance) {
    this.instance = instance;
  }
}
