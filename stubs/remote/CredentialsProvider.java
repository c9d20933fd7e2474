// Stand-in for a Firestore credentials provider: the token sent with requests.
package remote;

public final class CredentialsProvider {
  public String token;

  public CredentialsProvider(String token) {
    this.token = token;
  }

  public void invalidateToken() {
    // Clearing the token makes later calls fail as unauthenticated; Firestore's provider instead
    // forces a refresh on the next request.
    token = null;
  }
}
