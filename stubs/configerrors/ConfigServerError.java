// Stand-in for Remote Config's server exception: the HTTP status and an error code.
package configerrors;

public final class ConfigServerError extends Exception {
  public final int httpStatus;
  public final int errorCode;

  public ConfigServerError(int httpStatus, String message, int errorCode) {
    super(message);
    this.httpStatus = httpStatus;
    this.errorCode = errorCode;
  }
}
