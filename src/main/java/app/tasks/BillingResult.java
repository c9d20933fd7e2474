/*
 * Holds a billing response code and a debug message, normally built through BillingResultBuilder.
 */
package app.tasks;

import com.google.android.gms.internal.play_billing.zzb;

public final class BillingResult {
    public int responseCode;
    public String debugMessage;

    @Override
    public final String toString() {
        // The response code passes through zzb.zzi before it is printed.
        return "Response Code: " + zzb.zzi(responseCode) + ", Debug Message: " + debugMessage;
    }

    /**
     * Returns a new instance of a {@link BillingResultBuilder}.
     */
    public static BillingResultBuilder newBuilder() {
        return new BillingResultBuilder();
    }
}
