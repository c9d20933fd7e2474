// Stand-in for a queue kept in SharedPreferences: its items, the key and the separator they are stored with.
package prefs;

import android.content.SharedPreferences;
import java.util.ArrayDeque;

public final class PrefsQueue {
    public final ArrayDeque items = new ArrayDeque();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;

    public PrefsQueue(SharedPreferences preferences, String key, String separator) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
    }
}
