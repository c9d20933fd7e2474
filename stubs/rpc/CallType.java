// Stand-in for gRPC's method type.
package rpc;

/**
 * Only UNARY; gRPC's MethodType also has streaming kinds and UNKNOWN.
 */
public enum CallType { UNARY }
