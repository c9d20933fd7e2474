// Stand-in for Firestore's exception: a message with an error code.
package firestore;

public final class FirestoreError extends Exception {
  public final ErrorCode code;

  public FirestoreError(String message, ErrorCode code) {
    super(message);
    this.code = code;
  }
}
