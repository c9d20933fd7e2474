// Stand-in for an int range: its first and last value.
package dc;

public class f_2 {
  public final int a;
  public final int b;

  public f_2(int first, int last) {
    a = first;
    b = last;
  }

  @Override
  public String toString() {
    return a + ".." + b;
  }
}
