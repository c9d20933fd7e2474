// Stand-in for Play's ReviewInfo: the intent that launches the review flow.
package reviewapi;

import android.app.PendingIntent;

public final class ReviewInfoHandle {
  public final PendingIntent flow;

  public ReviewInfoHandle(PendingIntent flow) {
    this.flow = flow;
  }
}
