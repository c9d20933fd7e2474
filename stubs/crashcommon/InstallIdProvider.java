// Stand-in for Crashlytics' installation id provider: one id per install, kept in the app's preferences.
package crashcommon;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public class InstallIdProvider {
    private final SharedPreferences prefs;

    public InstallIdProvider(Context context) {
        prefs = context.getSharedPreferences("com.google.firebase.crashlytics", Context.MODE_PRIVATE);
    }

    public synchronized InstallIds getInstallIds() {
        String id = prefs.getString("crashlytics.installation.id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("crashlytics.installation.id", id).apply();
        }
        return new InstallIds(id);
    }
}
