// Stand-in for an activity-result registry: request codes by key, launches, and results kept until a callback takes them.
package result;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class ResultRegistry {
    public final HashMap<String, Integer> keyToCode = new HashMap<>();
    public final HashMap<Integer, String> codeToKey = new HashMap<>();
    public final HashMap<String, CallbackEntry> callbacks = new HashMap<>();
    public final ArrayList<String> launchedKeys = new ArrayList<>();
    public final HashMap<String, Object> parsedResults = new HashMap<>();
    /** Activity results that came with no callback to take them: a bundle of resultCode and data per key. */
    public final Bundle pendingResults = new Bundle();

    /** Starts what the input asks for under the request code; its result comes back through dispatchResult. */
    public abstract void onLaunch(int code, Object input);

    public final int register(String key, ResultCallback callback) {
        Integer code = keyToCode.get(key);
        if (code == null) {
            // Codes count up from 0x10000 here, one per new key; androidx picks a random unused
            // code at or above 0x10000.
            code = 0x10000 + keyToCode.size();
            keyToCode.put(key, code);
            codeToKey.put(code, key);
        }
        callbacks.put(key, new CallbackEntry(callback));
        if (parsedResults.containsKey(key)) {
            callback.onResult(parsedResults.remove(key));
        }
        Bundle pending = pendingResults.getBundle(key);
        if (pending != null) {
            pendingResults.remove(key);
            callback.onResult(pending);
        }
        return code;
    }

    public final void launch(String key, Object input) {
        Integer code = keyToCode.get(key);
        if (code == null) {
            throw new IllegalStateException("Attempting to launch an unregistered key " + key);
        }
        launchedKeys.add(key);
        onLaunch(code, input);
    }

    /** Hands an activity result to the launched key's callback, or keeps it pending; false for an unknown code. */
    public final boolean dispatchResult(int code, int resultCode, Intent data) {
        String key = codeToKey.get(code);
        if (key == null) {
            return false;
        }
        Bundle result = new Bundle();
        result.putInt("resultCode", resultCode);
        result.putParcelable("data", data);
        CallbackEntry entry = callbacks.get(key);
        if (entry != null && entry.callback != null && launchedKeys.remove(key)) {
            entry.callback.onResult(result);
        } else {
            parsedResults.remove(key);
            pendingResults.putBundle(key, result);
        }
        return true;
    }
}
