// Stand-in for a database migration step: its start and end versions and which step it is.
package o2;

public class h_2 {
  public final int a;
  public final int b;
  public final int c;

  public h_2(int startVersion, int endVersion, int step) {
    a = startVersion;
    b = endVersion;
    c = step;
  }
}
