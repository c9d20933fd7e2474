/*
 * Checks that PricingPhase copies each billing field out of a JSONObject into its public fields.
 * It also checks that a JSON object with none of the keys leaves the strings empty and the numbers
 * zero.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PricingPhaseTest {

    @Test
    public void readsPhaseFromJson() throws Exception {
        // The amount in micros and the formatted price are read as separate keys, and each must
        // come back exactly as given.
        PricingPhase phase = new PricingPhase(new JSONObject("{\"billingPeriod\":\"P1M\",\"priceCurrencyCode\":\"EUR\","
                + "\"formattedPrice\":\"1,99 €\",\"priceAmountMicros\":1990000,\"recurrenceMode\":1,\"billingCycleCount\":3}"));
        assertEquals("P1M", phase.billingPeriod);
        assertEquals("EUR", phase.priceCurrencyCode);
        assertEquals("1,99 €", phase.formattedPrice);
        assertEquals(1990000L, phase.priceAmountMicros);
        assertEquals(1, phase.recurrenceMode);
        assertEquals(3, phase.billingCycleCount);
    }

    @Test
    public void missingKeysReadAsEmptyAndZero() {
        // No exception is expected here, so the constructor must tolerate absent keys and fall
        // back to "" and 0 for them.
        PricingPhase phase = new PricingPhase(new JSONObject());
        assertEquals("", phase.billingPeriod);
        assertEquals("", phase.formattedPrice);
        assertEquals(0L, phase.priceAmountMicros);
        assertEquals(0, phase.billingCycleCount);
    }
}
