// Stand-in for a child key: a child's name.
package w7;

public class c_2 {
  public final String a;

  private c_2(String name) {
    a = name;
  }

  public static c_2 b(String name) {
    return new c_2(name);
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof c_2 && a.equals(((c_2) o).a);
  }

  @Override
  public int hashCode() {
    return a.hashCode();
  }

  /**
   * Gives the bare name, where Firebase's ChildKey prints it wrapped as ChildKey("name").
   */
  @Override
  public String toString() {
    return a;
  }
}
