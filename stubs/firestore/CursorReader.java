// Stand-in for Firestore's bundle row reader: a bundles row into its metadata.
package firestore;

import android.database.Cursor;
import async.ValueFunction;
import bundle.BundleInfo;
import model.VersionStamp;
import platform.TimePoint;

public final class CursorReader implements ValueFunction {
  private final String bundleId;

  public CursorReader(String bundleId, int kind) {
    this.bundleId = bundleId;
  }

  @Override
  public Object apply(Object value) {
    Cursor row = (Cursor) value;
    return new BundleInfo(bundleId, new VersionStamp(new TimePoint(row.getLong(1), row.getInt(2))));
  }
}
