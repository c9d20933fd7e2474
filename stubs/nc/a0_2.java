// Stand-in for the thread-context helpers: installs a context's state on this thread and puts the old one back.
package nc;

public final class a0_2 {
  public static Object c(qb.h_2 context, Object state) {
    Object previous = context.a.get();
    context.a.set(state);
    return previous;
  }

  public static void a(qb.h_2 context, Object previous) {
    context.a.set(previous);
  }
}
