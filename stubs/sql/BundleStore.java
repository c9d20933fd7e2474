// Stand-in for Firestore's bundle cache: mode 5 keeps bundles and named queries in maps, others in SQLite.
package sql;

public final class BundleStore {
  public final int mode;
  public final Object data;
  public final Object extra;

  // Mode 5: data maps bundle ids to metadata, extra maps names to named queries.
  // Other modes: data is the SqlDatabase, extra holds the serializer.
  public BundleStore(int mode, Object data, Object extra) {
    this.mode = mode;
    this.data = data;
    this.extra = extra;
  }
}
