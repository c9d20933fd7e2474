// Stand-in for the node builder: a leaf node from a value and its priority.
package m9;

public final class d0_2 {
  public static w7.t_2 c(Object value, w7.t_2 priority) {
    return new w7.LeafNode(value, priority);
  }
}
