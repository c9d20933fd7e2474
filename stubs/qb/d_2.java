// Stand-in for a continuation: resumed once with a value or an error.
package qb;

public interface d_2 {
  void resumeWith(Object value, Throwable error);
}
