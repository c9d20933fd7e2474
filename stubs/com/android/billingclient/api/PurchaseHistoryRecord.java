// Stand-in for a Play purchase history record: its record JSON, parsed.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    public final JSONObject c;

    /**
     * The signature is dropped here; the billing library keeps it for getSignature().
     */
    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        c = new JSONObject(json);
    }
}
