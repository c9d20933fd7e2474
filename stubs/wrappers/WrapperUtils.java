// Stand-in for the object wrapper helper: gives back the wrapped object.
package wrappers;

public final class WrapperUtils {
    private WrapperUtils() {}

    public static Object unwrap(ViewWrapper wrapper) {
        return wrapper.value;
    }
}
