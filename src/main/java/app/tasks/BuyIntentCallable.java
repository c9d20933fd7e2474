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
        // The callback argument is accepted but not stored.
        this.billingClient = billingClient;
        this.apiVersion = apiVersion;
        this.skuDetailsToken = skuDetailsToken;
        this.sku = sku;
        this.extraParams = extraParams;
    }

    @Override
    public final Object call() throws RemoteException {
        BillingClient bc = this.billingClient;
        int version = this.apiVersion;
        String token = this.skuDetailsToken;
        String product = this.sku;
        Bundle bundle = this.extraParams;
        // The null sits between the product and the extras; RemoteException from the binder call
        // goes up to whoever runs the callable.
        return bc.service.zzg(version, bc.context.getPackageName(), token, product, null, bundle);
    }
}
