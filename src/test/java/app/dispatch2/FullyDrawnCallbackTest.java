/*
 * Checks that ComponentActivity reports itself fully drawn once its decor view dispatches a draw:
 * the flag is false after setup, a draw is dispatched by hand, and the main looper is idled so
 * posted callbacks run before the flag is read again.
 */
package app.dispatch2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullyDrawnCallbackTest {

    @Test
    public void firstDrawReportsTheActivityFullyDrawn() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        assertFalse(shadowOf(activity).getReportFullyDrawn());
        activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnDraw();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(activity).getReportFullyDrawn());
    }
}
