/*
 * Checks BillingResult's text form, which shows the response code by name, and a default builder's
 * OK code with an empty message.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingResultTest {

    @Test
    public void toStringNamesTheCodeAndShowsTheMessage() {
        // Code 7 is rendered by name as ITEM_ALREADY_OWNED.
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: owned", BillingErrors.newResult(7, "owned").toString());
    }

    @Test
    public void newBuilderGivesOkAndEmptyMessage() {
        BillingResult result = BillingResult.newBuilder().build();
        assertEquals(0, result.responseCode);
        assertEquals("", result.debugMessage);
    }
}
