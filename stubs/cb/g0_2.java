// Stand-in for the argument check: refuses a false condition with the formatted message.
package cb;

public final class g0_2 {
  public static void w(String format, boolean condition, Object arg) {
    if (!condition) {
      throw new IllegalArgumentException(String.format(format, arg));
    }
  }
}
