// Stand-in for the child visitor of server-value resolution: puts each changed child into the holder's node.
package o7;

import app.support.CoreUtils;
import java.util.Map;
import java.util.function.BiConsumer;

public class x_2 implements BiConsumer<w7.c_2, w7.t_2> {
  public final l5.f_2 a;
  public final Map b;
  public final u6.g_2 c;

  public x_2(l5.f_2 source, Map values, u6.g_2 holder) {
    a = source;
    b = values;
    c = holder;
  }

  @Override
  public void accept(w7.c_2 key, w7.t_2 child) {
    w7.t_2 resolved = CoreUtils.resolveNode(child, a.m(key), b);
    if (resolved != child) {
      c.a = ((w7.f_2) c.a).with(key, resolved);
    }
  }
}
