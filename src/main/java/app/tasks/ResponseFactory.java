/*
 * Builds a zzgh billing log event from a reason, an operation and the given result's code and
 * debug message.
 */
package app.tasks;

import com.google.android.gms.internal.play_billing.zzgh;

/** Builds the billing log events. */
public final class ResponseFactory {
    private ResponseFactory() {}

    public static zzgh createEvent(int reason, int operation, BillingResult result) {
        return new zzgh(reason, operation, result.responseCode, result.debugMessage);
    }
}
