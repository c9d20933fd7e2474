// Stand-in for the Realtime Database's error conversion: an exception back into its error.
package dbexceptions;

public final class FailureConverter {
  public static DbError convert(DatabaseFailure failure) {
    return new DbError(failure.code, failure.getMessage());
  }
}
