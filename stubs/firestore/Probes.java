// Stand-in for a provider probe: logs which provider was looked at.
package firestore;

import android.util.Log;

public final class Probes {
  public static void observe(Object provider) {
    Log.d("Probes", "provider " + (provider == null ? "absent" : provider.getClass().getSimpleName()));
  }
}
