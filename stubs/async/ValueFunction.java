// Stand-in for a function: one value in, one value out.
package async;

public interface ValueFunction {
  Object apply(Object value);
}
