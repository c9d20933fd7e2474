// Stand-in for the Realtime Database's exception: a database error code and message.
package dbexceptions;

public final class DatabaseFailure extends Exception {
  public final int code;

  public DatabaseFailure(int code, String message) {
    super(message);
    this.code = code;
  }
}
