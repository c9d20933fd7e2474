package app.tasks;

import android.content.Context;

import com.google.android.gms.internal.play_billing.zzs;

/** The billing client's state that the billing jobs read: its context, service and logger. */
public final class BillingClient {
    public Context context;
    /** The bound Play Store billing service; null while disconnected. */
    public zzs service;
    public String versionName;
    public String libraryVersion;
    public BillingLogger logger;
}
