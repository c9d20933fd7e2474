// Stand-in for the Realtime Database's error: code, message and details.
package dbexceptions;

public final class DbError {
  public final int code;
  public final String message;
  public final String details;

  public DbError(int code, String message, String details) {
    this.code = code;
    this.message = message;
    this.details = details;
  }
}
