// Stand-in for a Firestore instance: the app it belongs to.
package firestoreplugin;

import platform.AppHandle;

public final class FirestoreInstance {
  public final AppHandle app;

  public FirestoreInstance(AppHandle app) {
    this.app = app;
  }
}
