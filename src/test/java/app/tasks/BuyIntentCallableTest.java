/*
 * Runs BuyIntentCallable against a billing client whose service is an in-memory zzs. The returned
 * bundle's BUY_INTENT must target the app's own package, carry the sku, and copy the extras. No
 * payload is set, so none appears.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;
import com.google.android.gms.internal.play_billing.zzs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BuyIntentCallableTest {

    @Test
    public void asksTheServiceForTheBuyIntentWithThePackageName() throws Exception {
        BillingClient client = new BillingClient();
        client.context = RuntimeEnvironment.getApplication();
        client.service = new zzs();
        // The service only answers for skus it lists with their type.
        client.service.catalogue.put("gold", "inapp");
        Bundle extras = new Bundle();
        extras.putString("accountId", "a1");
        // The call runs synchronously, and the extras' accountId is copied onto the intent.
        Bundle answer = (Bundle) new BuyIntentCallable(client, 6, "token", "gold", null, extras).call();
        Intent buy = answer.getParcelable("BUY_INTENT", Intent.class);
        assertEquals(client.context.getPackageName(), buy.getPackage());
        assertEquals("gold", buy.getStringExtra("sku"));
        assertEquals("a1", buy.getStringExtra("accountId"));
        assertNull(buy.getStringExtra("payload"));
    }
}
