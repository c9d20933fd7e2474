// Stand-in for the database plugin's exception: code, message and details sent to Dart.
package databaseplugin;

import dbexceptions.DbError;
import java.util.HashMap;
import java.util.Map;

public final class PluginError extends Exception {
  public final String code;
  public final String message;
  public final Map<String, Object> details = new HashMap<>();

  public PluginError(String code, String message) {
    super(message);
    this.code = code;
    this.message = message;
    details.put("code", code);
    details.put("message", message);
  }

  public static PluginError fromFailure(DbError error) {
    String code;
    switch (error.code) {
      case -3: code = "permission-denied"; break;
      case -24: code = "network-error"; break;
      case -25: code = "write-cancelled"; break;
      case -4: code = "disconnected"; break;
      default: code = "unknown";
    }
    return new PluginError(code, error.message);
  }

  public static PluginError unknown(String message) {
    return new PluginError("unknown", message != null ? message : "An unknown error occurred");
  }
}
