// Stand-in for the listener of a billing call's result.
package listeners;

import app.tasks.BillingResult;

public interface BillingResultListener {
    void onResult(BillingResult result);
}
