// Stand-in for gRPC's shared resource key.
package eb;

public interface r5_2 {}
