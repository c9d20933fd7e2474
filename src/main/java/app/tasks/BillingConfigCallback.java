/*
 * Turns a billing config answer bundle into a BillingResult and passes it to the callback.
 */
package app.tasks;

import android.os.Bundle;

import app.crashlytics.MultiRoleHolder;

import callbacks.ResultCallback;

import com.google.android.gms.internal.play_billing.zzb;

/** Gets the service's later answer to a billing config request and hands its result on. */
public final class BillingConfigCallback {
    private final ResultCallback callback;
    private final BillingLogger logger;

    public BillingConfigCallback(ResultCallback callback, BillingLogger logger) {
        this.callback = callback;
        this.logger = logger;
    }

    public void onConfig(Bundle answer) {
        int code = zzb.zzb(answer, "BillingClient");
        BillingResult result = BillingErrors.newResult(code, zzb.zzh(answer, "BillingClient"));
        // A nonzero code is logged and recorded as a billing event before the callback; code 0
        // skips both, and the callback gets the result either way.
        if (code != 0) {
            zzb.zzl("BillingClient", "getBillingConfig failed. Response code: " + code);
            ((MultiRoleHolder) logger).logBillingEvent(ResponseFactory.createEvent(23, 13, result));
        }
        callback.onBillingConfig(result);
    }
}
