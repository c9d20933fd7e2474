// Stand-in for a checked purchases page: its billing result and the reason logged when it failed.
package parsing;

import app.tasks.BillingResult;

public final class ParsedResponse {
    public final BillingResult result;
    public final int reasonCode;

    public ParsedResponse(BillingResult result, int reasonCode) {
        this.result = result;
        this.reasonCode = reasonCode;
    }
}
