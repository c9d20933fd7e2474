// Stand-in for the billing plugin's product details result callback.
package pigeon;

public interface ProductDetailsCallback {}
