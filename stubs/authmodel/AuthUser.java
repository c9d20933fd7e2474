// Stand-in for FirebaseUser: a signed-in user of an app.
package authmodel;

import appcore.AppInstance;

public class AuthUser {
    private final AppInstance app;

    public AuthUser(AppInstance app) {
        this.app = app;
    }

    public AppInstance getApp() {
        return app;
    }
}
