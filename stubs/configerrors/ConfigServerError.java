// Stand-in for Remote Config's server exception: the HTTP status and a message.
package configerrors;

public final class ConfigServerError extends Exception {
  public final int httpStatus;

  public ConfigServerError(int httpStatus, String message, int errorCode) {
    super(message);
    this.httpStatus = httpStatus;
  }
}
