// Stand-in for a Firebase token provider interface.
package tokenprovider;

public interface TokenSupplier {}
