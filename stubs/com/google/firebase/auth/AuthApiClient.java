// Stand-in for the auth backend: takes emailed-link requests and keeps what it was sent.
package com.google.firebase.auth;

import authmodel.CodeSettings;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.List;

public class AuthApiClient {
    public final List<Object[]> sent = new ArrayList<>();

    public Task<Void> zza(String idToken, String email, CodeSettings settings) {
        // This stub only records the call and succeeds, so nothing reaches the auth backend.
        sent.add(new Object[] {idToken, email, settings});
        return Tasks.forResult(null);
    }
}
