// Stand-in for a suspended call's continuation: keeps the value or error it is resumed with.
package h9;

public class t_2 implements qb.d_2 {
  public Object a;
  public Throwable b;
  public boolean c;

  @Override
  public void resumeWith(Object value, Throwable error) {
    a = value;
    b = error;
    c = true;
  }
}
