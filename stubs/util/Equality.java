// Stand-in for the equality helper: null-safe equals.
package util;

public final class Equality {
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
