/*
 * Checks the saved state that BundleSaver and the activity produce: the activity result registry's
 * keys, codes, launched keys and pending results, the reset of the fragment host's lifecycle, and
 * each fragment registry provider's bundle.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import fragment.FragmentRegistry;
import fragment.HostActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import result.ResultRegistry;

@RunWith(RobolectricTestRunner.class)
public class BundleSaverTest {

    @Test
    public void savesTheActivityResultRegistry() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ResultRegistry registry = controller.get().resultRegistry;
        // pick is launched, so it appears among the launched keys. late receives a result before
        // saving, so that result is saved as pending.
        int pick = registry.register("pick", result -> {});
        registry.launch("pick", new Intent("PICK"));
        int late = registry.register("late", result -> {});
        registry.dispatchResult(late, 1, new Intent("LATE"));
        Bundle out = new Bundle();
        controller.saveInstanceState(out);
        Bundle saved = out.getBundle("android:support:activity-result");
        List<String> keys = saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS");
        List<Integer> codes = saved.getIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS");
        // Keys and codes are parallel lists, so each key's code is looked up at the key's index.
        assertEquals(List.of(pick, late), List.of(codes.get(keys.indexOf("pick")), codes.get(keys.indexOf("late"))));
        assertEquals(List.of("pick"), saved.getStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS"));
        assertEquals(1, saved.getBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT").getBundle("late").getInt("resultCode"));
    }

    @Test
    public void fragmentHostIsMarkedCreatedAndStopped() {
        HostActivity host = new HostActivity();
        // The host and both fragments start above CREATED. Kind 1 moves all three down to CREATED
        // and returns an empty bundle.
        host.fragmentLifecycle.setCurrentState(Lifecycle.State.RESUMED);
        for (Lifecycle.State state : new Lifecycle.State[] {Lifecycle.State.RESUMED, Lifecycle.State.STARTED}) {
            LifecycleRegistry fragment = new LifecycleRegistry(host);
            fragment.setCurrentState(state);
            host.fragmentHost().add(fragment);
        }
        assertTrue(new BundleSaver(host, 1).saveState().isEmpty());
        assertEquals(Lifecycle.State.CREATED, host.fragments.get(0).getCurrentState());
        assertEquals(Lifecycle.State.CREATED, host.fragments.get(1).getCurrentState());
        assertEquals(Lifecycle.State.CREATED, host.fragmentLifecycle.getCurrentState());
    }

    @Test
    public void savesTheFragmentRegistry() {
        FragmentRegistry fragments = new FragmentRegistry();
        Bundle state = new Bundle();
        state.putInt("scroll", 12);
        fragments.providers.put("list", () -> state);
        // Kind 2 saves each provider's bundle under its own key.
        assertEquals(12, new BundleSaver(fragments, 2).saveState().getBundle("list").getInt("scroll"));
    }
}
