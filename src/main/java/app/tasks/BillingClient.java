package app.tasks;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzs;

/** The billing client's state that the billing jobs read: its context, service and logger. */
public final class BillingClient {
    /**
     * Plain, unsynchronized fields. The flags start false, so a fresh client claims no feature
     * until they are set.
     */
    public Context context;
    /** The bound Play Store billing service; null while disconnected. */
    public zzs service;
    public String libraryVersion;
    public BillingLogger billingListener;
    /** The service takes the bundle calls (consume, purchases with extras). */
    public boolean bundleApi;
    /** The service takes version 19 of the purchases call. */
    public boolean extendedPurchasesApi;
    /** The service takes version 20 of the product details call. */
    public boolean productDetailsFlag;
    public boolean historySupported;
}
