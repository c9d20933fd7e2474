// Stand-in for a fragment manager's saved-state registry: each fragment's state saved under its tag.
package fragment;

import android.os.Bundle;

import java.util.LinkedHashMap;

import savedstate.StateProvider;

public final class FragmentRegistry {
    public final LinkedHashMap<String, StateProvider> providers = new LinkedHashMap<>();

    public Bundle saveAllState() {
        Bundle state = new Bundle();
        for (String tag : providers.keySet()) {
            state.putBundle(tag, providers.get(tag).saveState());
        }
        return state;
    }
}
