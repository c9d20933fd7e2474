// Stand-in for the billing plugin's result callback: keeps the last result and list it was given.
package callbacks;

import app.tasks.BillingResult;

import com.android.billingclient.api.Purchase;

import java.util.List;

public class ResultCallback {
    public BillingResult result;
    public List<?> items;

    public void onBillingResult(BillingResult result) {
        this.result = result;
    }

    public void onAcknowledged(BillingResult result) {
        this.result = result;
    }

    public void onBillingConfig(BillingResult result) {
        this.result = result;
    }

    public void onPurchases(BillingResult result, List<Purchase> purchases) {
        this.result = result;
        items = purchases;
    }

    public void onPurchaseHistory(BillingResult result, List<?> records) {
        this.result = result;
        items = records;
    }
}
