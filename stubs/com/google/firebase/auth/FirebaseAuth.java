// Stand-in for FirebaseAuth: one auth instance per app, with its tenant, domain, language and backend client.
package com.google.firebase.auth;

import appcore.AppInstance;
import java.util.HashMap;
import java.util.Map;

public class FirebaseAuth {
    private static final Map<AppInstance, FirebaseAuth> instances = new HashMap<>();

    public final AppInstance a;
    public final AuthApiClient e = new AuthApiClient();
    public String i;
    public String B;
    public String tenantId;

    public FirebaseAuth(AppInstance app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance(AppInstance app) {
        return instances.computeIfAbsent(app, FirebaseAuth::new);
    }

    public String b() {
        return tenantId;
    }
}
