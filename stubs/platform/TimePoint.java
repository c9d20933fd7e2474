// Stand-in for a timestamp: seconds and nanos, ordered.
package platform;

public final class TimePoint implements Comparable<TimePoint> {
  public final long seconds;
  public final int nanos;

  /**
   * No range check on nanos here, unlike Firebase's Timestamp, which rejects values outside 0 to
   * 999,999,999.
   */
  public TimePoint(long seconds, int nanos) {
    this.seconds = seconds;
    this.nanos = nanos;
  }

  @Override
  public int compareTo(TimePoint other) {
    int bySeconds = Long.compare(seconds, other.seconds);
    return bySeconds != 0 ? bySeconds : Integer.compare(nanos, other.nanos);
  }
}
