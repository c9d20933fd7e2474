// Stand-in for a mutable reference: one value that may be replaced.
package u6;

public class g_2 {
  public Object a;

  public g_2(Object value) {
    a = value;
  }
}
