// Stand-in for the coroutine intrinsics: the intercepted continuation.
package fb;

public final class t_2 {
  /** No dispatcher is installed in these contexts, so the continuation itself resumes the caller. */
  public static qb.d_2 n0(qb.d_2 continuation) {
    return continuation;
  }
}
