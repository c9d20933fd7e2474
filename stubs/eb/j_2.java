// Stand-in for a precondition helper.
package eb;

public class j_2 {
    public static <T> T l(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
