// Stand-in for Firebase Auth and its token service: the signed-in user and its ID tokens.
package com.google.firebase.auth;

import authinterop.AuthTokenProvider;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseAuth implements AuthTokenProvider {
  public FirebaseUser f;

  // The user's token, issued anew when it has none or a refresh is forced.
  public Task i(FirebaseUser user, boolean forceRefresh) {
    if (user == null) return Tasks.forException(new IllegalStateException("ERROR_NO_SIGNED_IN_USER"));
    if (forceRefresh || user.idToken == null) user.idToken = user.uid + "." + (++user.tokenVersion);
    return Tasks.forResult(user.idToken);
  }
}
