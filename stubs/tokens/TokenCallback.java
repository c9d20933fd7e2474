// Stand-in for a token callback: gets a token (null when there is none) or an error.
package tokens;

public interface TokenCallback {
  void onToken(String token);

  void onError(Exception error);
}
