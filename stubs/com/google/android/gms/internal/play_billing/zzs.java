// Stand-in for the Play Store billing service: in memory, answers unpaid unless a caller adds purchases.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class zzs {
    /** Products on sale: product id to product type. */
    public final Map<String, String> catalogue = new LinkedHashMap<>();
    /** Owned products: product id to purchase token. Empty until a caller sets purchases. */
    public final Map<String, String> purchases = new LinkedHashMap<>();

    /** Buy intent for a product: 4 if it is not on sale, 7 if already owned, else 0 with the intent. */
    public Bundle zzg(int apiVersion, String packageName, String skuDetailsToken, String sku, String payload, Bundle extras) {
        Bundle answer = new Bundle();
        int code = !catalogue.containsKey(sku) ? 4 : purchases.containsKey(sku) ? 7 : 0;
        answer.putInt("RESPONSE_CODE", code);
        if (code == 0) {
            Intent buy = new Intent("com.android.vending.billing.PURCHASE").setPackage(packageName)
                .putExtra("sku", sku).putExtra("skuDetailsToken", skuDetailsToken).putExtra("payload", payload);
            if (extras != null) {
                buy.putExtras(extras);
            }
            answer.putParcelable("BUY_INTENT", buy);
        }
        return answer;
    }

    /** Answers the receiver with code 0 and the products the caller owns. */
    public void zzo(int apiVersion, String packageName, Bundle extras, ResultReceiver receiver) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(purchases.keySet()));
        receiver.send(0, answer);
    }
}
