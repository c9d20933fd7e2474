// Stand-in for the text joiner: joins strings.
package text;

public final class TextJoiner {
    public static String concat(String... parts) {
        return String.join("", parts);
    }
}
