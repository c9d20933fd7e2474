// Stand-in for Firestore's transaction options: how many attempts a transaction gets.
package firestore;

public final class TxOptions {
  public final int maxAttempts;

  /**
   * Accepts any count, where Firestore's builder throws below one.
   */
  public TxOptions(int maxAttempts) {
    this.maxAttempts = maxAttempts;
  }
}
