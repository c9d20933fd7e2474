// Stand-in for a fragment-hosting activity: its fragments' lifecycles and the lifecycle it sends its fragments.
package fragment;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;

public class HostActivity implements LifecycleOwner {
    public static int sequence;
    public final LifecycleRegistry fragmentLifecycle = new LifecycleRegistry(this);
    public final ArrayList<LifecycleRegistry> fragments = new ArrayList<>();

    public ArrayList<LifecycleRegistry> fragmentHost() {
        return fragments;
    }

    /** Moves one fragment that is past CREATED back to CREATED; false once none is left. */
    public static boolean markCreated(ArrayList<LifecycleRegistry> fragments) {
        for (LifecycleRegistry fragment : fragments) {
            if (fragment.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                fragment.setCurrentState(Lifecycle.State.CREATED);
                return true;
            }
        }
        return false;
    }

    @Override
    public Lifecycle getLifecycle() {
        return fragmentLifecycle;
    }
}
