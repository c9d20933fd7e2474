// Stand-in for a Firebase user: the uid and the ID token last issued to it.
package com.google.firebase.auth;

public final class FirebaseUser {
  public final String uid;
  public String idToken;
  public int tokenVersion;

  public FirebaseUser(String uid) {
    this.uid = uid;
  }
}
