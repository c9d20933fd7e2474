// Stand-in for the Realtime Database's error: code and message.
package dbexceptions;

public final class DbError {
  public final int code;
  public final String message;

  public DbError(int code, String message) {
    this.code = code;
    this.message = message;
  }
}
