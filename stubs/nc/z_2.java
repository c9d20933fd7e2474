// Stand-in for the coroutine system properties: the processor count their defaults start from.
package nc;

public final class z_2 {
  public static final int a = Runtime.getRuntime().availableProcessors();
}
