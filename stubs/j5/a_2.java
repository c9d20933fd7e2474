// Stand-in for shared utilities: log level test, path joining, lenient formatting and priority parsing.
package j5;

import java.util.List;
import java.util.Map;

public class a_2 {
    public static boolean J(int logLevel) {
        return logLevel >= 2;
    }

    public static String X(List<String> segments) {
        return segments.isEmpty() ? "/" : String.join("/", segments);
    }

    /** Fills each %s with the next argument; arguments left over are appended in brackets. */
    public static String R(String template, Object[] args) {
        StringBuilder sb = new StringBuilder();
        int start = 0;
        int i = 0;
        for (int at; i < args.length && (at = template.indexOf("%s", start)) >= 0; i++, start = at + 2) {
            sb.append(template, start, at).append(args[i]);
        }
        sb.append(template.substring(start));
        for (String sep = " ["; i < args.length; i++, sep = ", ") {
            sb.append(sep).append(args[i]).append(i == args.length - 1 ? "]" : "");
        }
        return sb.toString();
    }

    /** The priority node of a value: none for null, a leaf for a string, number or server value. */
    public static w7.t_2 V(o7.h_2 path, Object value) {
        if (value == null) {
            return w7.f_2.EMPTY;
        }
        if (value instanceof String || value instanceof Number || (value instanceof Map && ((Map) value).containsKey(".sv"))) {
            return m9.d0_2.c(value, null);
        }
        throw new IllegalArgumentException("Invalid priority" + (path == null ? "" : " at " + path) + ": " + value);
    }
}
