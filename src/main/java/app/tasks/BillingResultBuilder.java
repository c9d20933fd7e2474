/*
 * Collects a response code and a debug message, and copies them into a new BillingResult on each
 * build call.
 */
package app.tasks;

public final class BillingResultBuilder {
    public int responseCode;
    public String debugMessage;

    /**
     * Starts with an empty debug message and response code 0.
     */
    public BillingResultBuilder() {
        debugMessage = "";
    }

    /**
     * Builds a {@link BillingResult} from the current values.
     */
    public final BillingResult build() {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }

    public BillingResultBuilder(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    /**
     * Same as the other two-argument constructor, with the arguments swapped.
     */
    public BillingResultBuilder(String debugMessage, int responseCode) {
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }
}
