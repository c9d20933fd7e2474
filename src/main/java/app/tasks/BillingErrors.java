/*
 * Holds shared BillingResult constants built once at class load, and builds others through
 * BillingResultBuilder.
 */
package app.tasks;

/** The billing results that the client shares, and the factory for new ones. */
public final class BillingErrors {
    /**
     * Code 6 appears twice with different messages, so these two can be told apart only by
     * identity or message, not by code.
     */
    public static final BillingResult serviceCallFailed = newResult(6, "Service call failed.");
    public static final BillingResult errorResult = newResult(-3, "Timeout communicating with service.");
    public static final BillingResult ok = newResult(0, "");
    public static final BillingResult serviceDisconnected = newResult(-1, "Service connection is disconnected.");
    public static final BillingResult featureNotSupported = newResult(-2, "Billing feature is not supported on your device.");
    public static final BillingResult itemUnavailable = newResult(4, "Item is unavailable for purchase.");
    public static final BillingResult internalError = newResult(6, "An internal error occurred.");

    private BillingErrors() {}

    /**
     * Each call builds a new result, so equal arguments still give distinct objects.
     */
    public static BillingResult newResult(int responseCode, String debugMessage) {
        return new BillingResultBuilder(responseCode, debugMessage).build();
    }
}
