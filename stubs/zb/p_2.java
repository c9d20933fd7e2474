// Stand-in for a two-argument function.
package zb;

public interface p_2 {
  Object invoke(Object first, Object second);
}
