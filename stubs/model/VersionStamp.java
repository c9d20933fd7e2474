// Stand-in for Firestore's snapshot version: a timestamp, ordered.
package model;

import platform.TimePoint;

public final class VersionStamp implements Comparable<VersionStamp> {
  public static final VersionStamp NONE = new VersionStamp(new TimePoint(0, 0));
  public final TimePoint time;

  public VersionStamp(TimePoint time) {
    this.time = time;
  }

  @Override
  public int compareTo(VersionStamp other) {
    return time.compareTo(other.time);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof VersionStamp && compareTo((VersionStamp) o) == 0;
  }

  @Override
  public int hashCode() {
    return Long.hashCode(time.seconds) * 31 + time.nanos;
  }
}
