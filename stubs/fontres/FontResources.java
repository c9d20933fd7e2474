// Stand-in for ResourcesCompat's font state: a per-thread TypedValue.
package fontres;

import android.util.TypedValue;

public final class FontResources {
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();
}
