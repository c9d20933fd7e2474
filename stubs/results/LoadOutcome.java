// Stand-in for Firestore's load bundle task progress: the error it ended with, if any.
package results;

public final class LoadOutcome {
  public final Exception error;

  public LoadOutcome(Exception error) {
    this.error = error;
  }
}
