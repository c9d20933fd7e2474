package app.tasks;

/** The billing results that the client shares, and the factory for new ones. */
public final class BillingErrors {
    public static final BillingResult serviceCallFailed = newResult(6, "Service call failed.");

    private BillingErrors() {}

    public static BillingResult newResult(int responseCode, String debugMessage) {
        return new BillingResultBuilder(responseCode, debugMessage).build();
    }
}
