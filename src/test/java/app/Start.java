/*
 * Drives the manifest's launcher activity through a whole Robolectric lifecycle and prints each
 * stage. The activity is resolved by a launcher intent for the app's package, built with that
 * intent and cast to ComponentActivity, so a launcher of another class fails the cast.
 */
package app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import app.dispatch2.ComponentActivity;

import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Host that starts the launcher activity named by the manifest and prints its run: mvn -B test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ActivityInfo info = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
        System.out.println("package " + app.getPackageName() + ", launcher " + info.name);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), launch);
        // Taken before create, so the same instance is read at every stage.
        ComponentActivity activity = (ComponentActivity) controller.get();
        controller.create();
        System.out.println("created: " + activity.getLifecycle().getCurrentState() + ", view-model store " + activity.getViewModelStore());
        controller.start().resume().visible();
        System.out.println("resumed: " + activity.getLifecycle().getCurrentState());
        // Firing onDraw makes DrawWatcher post its run; idling the main looper runs it, so the
        // fully drawn report can be read next.
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("first frame drawn, fully drawn: " + org.robolectric.Shadows.shadowOf(activity).getReportFullyDrawn());
        Bundle state = new Bundle();
        controller.saveInstanceState(state);
        // The nested bundle under the activity-result key is listed too, since the constructor
        // registered a provider for it.
        System.out.println("saved state keys " + new TreeSet<>(state.keySet())
                + ", activity results " + new TreeSet<>(state.getBundle("android:support:activity-result").keySet()));
        // Pause then stop drive ON_PAUSE and ON_STOP through the registry before the state is
        // printed.
        controller.pause().stop();
        System.out.println("stopped: " + activity.getLifecycle().getCurrentState());
        controller.destroy();
        System.out.println("destroyed: " + activity.getLifecycle().getCurrentState() + ", view models left " + activity.getViewModelStore().a.size());
    }
}
