// Stand-in for the Firestore plugin's snapshot stream handler: finishing removes its listener.
package firestoreplugin;

import firestore.ActivityListenerRegistration;

public final class SnapshotHandler {
  public ActivityListenerRegistration registration;

  public SnapshotHandler(ActivityListenerRegistration registration) {
    this.registration = registration;
  }

  public void finish(Object arguments) {
    if (registration != null) {
      registration.remove();
      registration = null;
    }
  }
}
