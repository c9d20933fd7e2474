// Stand-in for a deferred node source: reads the sync tree at its path when asked.
package o7;

public class r0_2 extends l5.f_2 {
  public final l0_2 a;
  public final h_2 b;

  public r0_2(l0_2 tree, h_2 path) {
    a = tree;
    b = path;
  }

  @Override
  public l5.f_2 m(w7.c_2 key) {
    return new r0_2(a, b.h(new h_2(key.a)));
  }

  @Override
  public w7.t_2 x() {
    return new w7.ValueNode(a.valueAt(b));
  }
}
