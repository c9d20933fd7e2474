// Stand-in for the argument checks: a string that must not be empty.
package checks;

import android.text.TextUtils;

public final class Checks {
    private Checks() {}

    public static String requireNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return value;
    }
}
