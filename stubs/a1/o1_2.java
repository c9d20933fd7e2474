// Stand-in for the string concatenation helper: joins three strings.
package a1;

public final class o1_2 {
  public static String o(String a, String b, String c) {
    return a + b + c;
  }
}
