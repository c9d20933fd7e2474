// Stand-in for the parameter null check.
package gb;

public final class b_2 {
  public static void i(Object value, String name) {
    if (value == null) {
      throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
  }
}
