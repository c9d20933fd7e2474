// Stand-in for Remote Config's throttled exception: fetching is held back until a time.
package configerrors;

public final class FetchThrottledError extends Exception {
  public final long throttleEndTimeMillis;

  public FetchThrottledError(String message, long throttleEndTimeMillis) {
    super(message);
    this.throttleEndTimeMillis = throttleEndTimeMillis;
  }
}
