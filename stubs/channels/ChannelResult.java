// Stand-in for Flutter's method channel result: keeps the one answer it was given.
package channels;

public final class ChannelResult {
  public boolean answered;
  public Object value;
  public Object errorDetails;
  public String errorCode;
  public String errorMessage;

  public void success(Object result) {
    answer();
    value = result;
  }

  /**
   * Details come first here, unlike Flutter's error(code, message, details).
   */
  public void error(Object details, String code, String message) {
    answer();
    errorDetails = details;
    errorCode = code;
    errorMessage = message;
  }

  private void answer() {
    if (answered) throw new IllegalStateException("Reply already submitted");
    answered = true;
  }
}
