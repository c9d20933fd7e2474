// Stand-in for FirebaseAuth: one auth instance per app, with its tenant, domain, language and backend client.
package com.google.firebase.auth;

import appcore.AppInstance;
import authinterop.AuthTokenProvider;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth implements AuthTokenProvider {
    private static final Map<AppInstance, FirebaseAuth> instances = new HashMap<>();

    public final AppInstance a;
    public final AuthApiClient e = new AuthApiClient();
    public String i;
    public String B;
    public String tenantId;
    public FirebaseUser f;

    public FirebaseAuth(AppInstance app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance(AppInstance app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }

    public String b() {
        return tenantId;
    }

    // The user's ID token, issued anew when it has none or a refresh is forced.
    public Task i(FirebaseUser user, boolean forceRefresh) {
        if (user == null) return Tasks.forException(new IllegalStateException("ERROR_NO_SIGNED_IN_USER"));
        // This stub makes the token locally from the uid and a counter, where Firebase fetches it
        // from its servers.
        if (forceRefresh || user.idToken == null) user.idToken = user.uid + "." + (++user.tokenVersion);
        return Tasks.forResult(user.idToken);
    }
}
