/*
 * Produces a Bundle for saved state, with the kind choosing the source. One source is the
 * activity's result registry. Another is a host activity whose fragments are driven to created and
 * then stopped, after which an empty bundle is returned. The last is a fragment registry that
 * saves its own state.
 */
package app.dispatch2;

import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

import fragment.FragmentRegistry;
import fragment.HostActivity;

import java.util.ArrayList;
import java.util.HashMap;

import result.ResultRegistry;

import savedstate.StateProvider;

public final class BundleSaver implements StateProvider {
    public final Object target;
    public final int kind;

    public BundleSaver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) target;
                Bundle bundle = new Bundle();

                ResultRegistry registry = componentActivity.resultRegistry;

                HashMap keyToCode = registry.keyToCode;
                // Codes and keys are read back to back from the same unmodified HashMap, so
                // position i in the codes list pairs with position i in the keys list.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(keyToCode.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(keyToCode.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.launchedKeys));
                // A clone is stored so that later changes to the registry's pending results do not
                // alter the saved bundle.
                Bundle pending = (Bundle) registry.pendingResults.clone();
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", pending);
                return bundle;
            case 1:
                HostActivity hostActivity = (HostActivity) target;
                int sequence = HostActivity.sequence;
                // markCreated is called again for as long as it returns true; the empty body means
                // the loop ends only when a pass returns false.
                while (HostActivity.markCreated(hostActivity.fragmentHost())) {}

                // The fragment lifecycle moves to stopped only after that loop, and the bundle
                // returned for this kind carries no data.
                hostActivity.fragmentLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                bundle = new Bundle();
                return bundle;

            default:
                FragmentRegistry fragmentRegistry = (FragmentRegistry) target;
                bundle = fragmentRegistry.saveAllState();
                return bundle;
        }
    }


}
