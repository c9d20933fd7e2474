// Stand-in for the billing library's purchases page check: the service's code and the three lists.
package response;

import android.os.Bundle;

import app.tasks.BillingErrors;

import com.google.android.gms.internal.play_billing.zzb;

import parsing.ParsedResponse;

public final class ResponseParser {
    private ResponseParser() {}

    /** OK (the shared instance) when the page has code 0 and its item, data and signature lists. */
    public static ParsedResponse parse(Bundle page, String call) {
        if (page == null) {
            zzb.zzl("BillingClient", call + " got no answer.");
            return new ParsedResponse(BillingErrors.internalError, 54);
        }
        int code = zzb.zzb(page, "BillingClient");
        if (code != 0) {
            zzb.zzl("BillingClient", call + " failed. Response code: " + code);
            return new ParsedResponse(BillingErrors.newResult(code, zzb.zzh(page, "BillingClient")), 23);
        }
        for (String list : new String[] {"INAPP_PURCHASE_ITEM_LIST", "INAPP_PURCHASE_DATA_LIST", "INAPP_DATA_SIGNATURE_LIST"}) {
            if (page.getStringArrayList(list) == null) {
                zzb.zzl("BillingClient", call + " answer lacks " + list);
                return new ParsedResponse(BillingErrors.internalError, 55);
            }
        }
        return new ParsedResponse(BillingErrors.ok, 0);
    }
}
