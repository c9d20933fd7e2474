// Stand-in for gRPC's RPC progress.
package eb;

public enum g0_2 {
    PROCESSED, REFUSED, DROPPED, MISCARRIED
}
