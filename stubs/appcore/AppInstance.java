// Stand-in for FirebaseApp: a named app with its context and options.
package appcore;

import android.content.Context;

public class AppInstance {
    public final Context context;
    public final String name;
    public final AppOptions options;
    public boolean deleted;

    public AppInstance(Context context, String name, AppOptions options) {
        this.context = context;
        this.name = name;
        this.options = options;
    }

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp " + name + " was deleted");
        }
    }
}
