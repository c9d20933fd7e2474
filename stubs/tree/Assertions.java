// Stand-in for the Realtime Database's hard assertions.
package tree;

public final class Assertions {
    public static void hardAssert(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
