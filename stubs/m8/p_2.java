// Stand-in for a resource path: a path of segments; b is the empty path.
package m8;

import java.util.Collections;
import java.util.List;

public class p_2 extends e_2 {
  public static final p_2 b = new p_2(Collections.emptyList());

  public p_2(List<String> segments) {
    super(segments);
  }
}
