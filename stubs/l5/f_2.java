// Stand-in for a node source: gives its node and the sources of its children.
package l5;

public abstract class f_2 {
  public abstract f_2 m(w7.c_2 key);

  public abstract w7.t_2 x();
}
