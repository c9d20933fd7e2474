// Stand-in for a string helper: text followed by a number.
package common;

public final class TextUtil {
  public static String concat(String text, int number) {
    return text + number;
  }
}
