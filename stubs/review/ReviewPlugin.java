// Stand-in for the in-app review plugin: the review info of the last requested flow.
package review;

import reviewapi.ReviewInfoHandle;

public final class ReviewPlugin {
  public ReviewInfoHandle reviewInfo;
}
