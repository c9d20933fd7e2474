// Stand-in for a scope continuation: the block's continuation, which resumes its caller's.
package mc;

public class n_2 implements qb.d_2 {
  public final qb.d_2 a;
  public final qb.h_2 b;

  public n_2(qb.d_2 caller, qb.h_2 context) {
    a = caller;
    b = context;
  }

  @Override
  public void resumeWith(Object value, Throwable error) {
    a.resumeWith(value, error);
  }
}
