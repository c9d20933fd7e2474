// Stand-in for androidx's ViewModelStore: view models by key (map `a`), cleared together.
package androidx.lifecycle;

import java.util.HashMap;

public class ViewModelStore {
    public final HashMap<String, ViewModel> a = new HashMap<>();

    public final void clear() {
        for (ViewModel model : a.values()) {
            model.a();
        }
        a.clear();
    }
}
