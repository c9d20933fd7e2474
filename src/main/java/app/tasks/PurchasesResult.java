package app.tasks;

import java.util.List;

/** How a purchases or history query ended: its result and, on success, what it found. */
public final class PurchasesResult {
    public final BillingResult billingResult;
    public final List purchases;

    /** The last argument tells owned purchases (1) from history records (0); the list carries its own type. */
    public PurchasesResult(BillingResult billingResult, List purchases, int kind) {
        this.billingResult = billingResult;
        // The list is held as given, so later changes to it show through.
        this.purchases = purchases;
    }
}
