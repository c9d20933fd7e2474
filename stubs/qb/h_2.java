// Stand-in for a coroutine context: the thread-local state it installs while its code runs.
package qb;

public class h_2 {
  public final ThreadLocal<Object> a = new ThreadLocal<>();
}
