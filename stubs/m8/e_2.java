// Stand-in for a resource path's base: its segments.
package m8;

import java.util.List;

public class e_2 {
  public final List<String> a;

  public e_2(List<String> segments) {
    a = segments;
  }

  public int k() {
    return a.size();
  }

  public String h(int i) {
    return a.get(i);
  }
}
