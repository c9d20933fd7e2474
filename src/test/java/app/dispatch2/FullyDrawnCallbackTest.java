package app.dispatch2;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FullyDrawnCallbackTest {

    @Test
    public void reportsTheActivityFullyDrawn() {
        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        assertNull(new FullyDrawnCallback(activity).invoke());
        assertTrue(shadowOf(activity).getReportFullyDrawn());
    }
}
