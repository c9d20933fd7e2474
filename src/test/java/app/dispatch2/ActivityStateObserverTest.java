/*
 * Drives ComponentActivity under Robolectric to check what ActivityStateObserver and the
 * activity's lifecycle wiring do on stop, destroy, recreate and create. Some tests use
 * ActivityController transitions, while others call onStateChanged or handleLifecycleEvent
 * directly to reach one event under chosen conditions.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityStateObserverTest {

    @Test
    public void stopCancelsPendingInputEventsOfTheDecorView() {
        // Created but not started, so the content view can be set before start and stop run.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).create();
        boolean[] cancelled = {false};
        controller.get().setContentView(new View(controller.get()) {
            @Override
            public void onCancelPendingInputEvents() {
                cancelled[0] = true;
                super.onCancelPendingInputEvents();
            }
        });
        controller.start().stop();
        assertTrue(cancelled[0]);
    }

    @Test
    public void stopWithoutDecorViewCreatesNone() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).get();
        // ON_STOP on an activity that was never created must not force a decor view into
        // existence.
        new ActivityStateObserver(activity, 0).onStateChanged(activity, Lifecycle.Event.ON_STOP);
        assertNull(activity.getWindow().peekDecorView());
    }

    @Test
    public void destroyClearsContextAndViewModelsAndDetachesDrawWatcher() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        ViewModel model = new ViewModel() {};
        activity.getViewModelStore().a.put("model", model);
        ViewTreeObserver drawn = activity.getWindow().getDecorView().getViewTreeObserver();
        // A draw before destroy. Fully drawn must still be unreported after the draw that follows
        // ON_DESTROY.
        drawn.dispatchOnDraw();
        // The event that onDestroy sends, with the decor view still attached, so posts would run.
        activity.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        drawn.dispatchOnDraw();
        // Runs the posted work, so anything posted by that later draw would already have executed.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.contextHelper.context);
        assertTrue(model.cleared);
        assertTrue(activity.getViewModelStore().a.isEmpty());
        assertFalse(shadowOf(activity).getReportFullyDrawn());
    }

    @Test
    public void configurationChangeKeepsTheViewModelStore() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        ViewModelStore store = controller.get().getViewModelStore();
        ViewModel model = new ViewModel() {};
        store.a.put("model", model);
        // recreate is a configuration change: the same store is handed to the new activity and the
        // model is not cleared.
        controller.recreate();
        assertSame(store, controller.get().getViewModelStore());
        assertFalse(model.cleared);
    }

    @Test
    public void createSetsUpTheViewModelStoreOnce() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).create().get();
        assertNotNull(activity.getViewModelStore());
        // Kinds 0, 1 and 3 stay; kind 2 removed itself.
        assertEquals(3, activity.lifecycleRegistry.getObserverCount());
    }

    @Test
    public void createHandsThePlatformBackDispatcherOver() {
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class);
        // The dispatcher is taken and enabled before create, so create hands it the platform
        // dispatcher and registers a callback.
        BackDispatcher back = controller.get().onBackPressedDispatcher;
        back.enabled = true;
        controller.create();
        assertSame(controller.get().getOnBackInvokedDispatcher(), back.invokedDispatcher);
        assertNotNull(back.registered);
    }
}
