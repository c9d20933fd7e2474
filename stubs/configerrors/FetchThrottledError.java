// Stand-in for Remote Config's throttled exception: fetching is held back for now.
package configerrors;

public final class FetchThrottledError extends Exception {
  public FetchThrottledError(String message) {
    super(message);
  }
}
