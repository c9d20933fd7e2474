// Stand-in for a transport attribute key: its name.
package cb;

public class b_2 {
  public final String a;

  public b_2(String name) {
    a = name;
  }
}
