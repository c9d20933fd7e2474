// Stand-in for the coroutine markers: the value a suspended call returns.
package rb;

public enum a_2 {
  COROUTINE_SUSPENDED
}
