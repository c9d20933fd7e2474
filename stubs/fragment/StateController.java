// Stand-in for a fragment view's saved-state controller: restores the view hierarchy state saved in a bundle.
package fragment;

import android.os.Bundle;
import android.view.View;

public final class StateController {
    public static final String VIEW_STATE = "android:view_state";
    private final View root;

    public StateController(View root) {
        this.root = root;
    }

    public void restore(Bundle state) {
        root.restoreHierarchyState(state.getSparseParcelableArray(VIEW_STATE));
    }
}
