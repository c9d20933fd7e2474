// Stand-in for a supplier: gives a value.
package async;

public interface ValueSupplier {
  Object get();
}
