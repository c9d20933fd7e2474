// Stand-in for the value converter: turns lists, enums and characters into the database's plain types.
package conversion;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ValueConverter {
    /** Maps and lists become maps keyed by name or index; enums and characters become strings. */
    public static Object convert(Object value) {
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), convert(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            Map<String, Object> out = new LinkedHashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                out.put(String.valueOf(i), convert(list.get(i)));
            }
            return out;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Character) {
            return value.toString();
        }
        return value;
    }
}
