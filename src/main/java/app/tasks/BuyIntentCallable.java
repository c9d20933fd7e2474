/*
 * Packages the arguments of one buy-intent call to the billing service so the call can run later
 * through Callable.call.
 */
package app.tasks;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.concurrent.Callable;

public final class BuyIntentCallable implements Callable {

    public final int apiVersion;
    public final String skuDetailsToken;
    public final String sku;
    public final Bundle extraParams;
    public final BillingClient billingClient;


    public BuyIntentCallable(
        BillingClient billingClient,
        int apiVersion,
        String skuDetailsToken,
        String sku,
        ServiceCallback callback,
        Bundle extraParams)
    {
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.skuDetailsToken = skuDetailsToken;
        this.sku = sku;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClient client = this.billingClient;
        // The service and package name are read from the client when call runs, not when the
        // callable is built. The fifth argument is always null, and a RemoteException propagates
        // to the caller.
        return client.service.zzg(apiVersion, client.context.getPackageName(), skuDetailsToken, sku, null, extraParams);
    }
}
