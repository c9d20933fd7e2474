// Stand-in for the coroutine intrinsics: the intercepted continuation and the function arity check.
package fb;

public final class t_2 {
  /** No dispatcher is installed in these contexts, so the continuation itself resumes the caller. */
  public static qb.d_2 n0(qb.d_2 continuation) {
    return continuation;
  }

  public static void g(int arity, Object function) {
    if (function != null && !(arity == 2 && function instanceof zb.p_2)) {
      throw new ClassCastException(function.getClass().getName() + " is not a function of arity " + arity);
    }
  }
}
