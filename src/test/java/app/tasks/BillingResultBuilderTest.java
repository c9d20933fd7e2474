/*
 * Checks that BillingResultBuilder gives the same BillingResult whichever order the code and
 * message are passed in.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingResultBuilderTest {

    @Test
    public void buildsFromItsValuesInEitherArgumentOrder() {
        BillingResult codeFirst = new BillingResultBuilder(4, "gone").build();
        BillingResult messageFirst = new BillingResultBuilder("gone", 4).build();
        assertEquals(4, codeFirst.responseCode);
        assertEquals("gone", codeFirst.debugMessage);
        assertEquals(codeFirst.toString(), messageFirst.toString());
    }
}
