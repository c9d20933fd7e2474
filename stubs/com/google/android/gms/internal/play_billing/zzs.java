// Stand-in for the Play Store billing service: in memory, answers unpaid unless a caller adds purchases.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;

import app.tasks.BillingConfigCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class zzs {
    /** Products on sale: product id to product type. */
    public final Map<String, String> catalogue = new LinkedHashMap<>();
    /** Owned products: product id to purchase token. Empty until a caller sets purchases. */
    public final Map<String, String> purchases = new LinkedHashMap<>();
    /** Consumed products: product id to purchase token. With the owned ones they make the history. */
    public final Map<String, String> consumed = new LinkedHashMap<>();
    public final Set<String> acknowledged = new HashSet<>();
    /** Items per page of a purchases or history answer. */
    public int pageSize = 100;
    /** The binder died: every call throws. */
    public boolean dead;

    /** Buy intent for a product: 4 if it is not on sale, 7 if already owned, else 0 with the intent. */
    public Bundle zzg(int apiVersion, String packageName, String skuDetailsToken, String sku, String payload, Bundle extras) throws RemoteException {
        checkAlive();
        Bundle answer = new Bundle();
        int code = !catalogue.containsKey(sku) ? 4 : purchases.containsKey(sku) ? 7 : 0;
        answer.putInt("RESPONSE_CODE", code);
        if (code == 0) {
            Intent buy = new Intent("com.android.vending.billing.PURCHASE").setPackage(packageName)
                .putExtra("sku", sku).putExtra("skuDetailsToken", skuDetailsToken).putExtra("payload", payload);
            if (extras != null) {
                buy.putExtras(extras);
            }
            // A plain Intent here, where the Play Store service puts a PendingIntent under
            // BUY_INTENT.
            answer.putParcelable("BUY_INTENT", buy);
        }
        return answer;
    }

    /** Answers the receiver with code 0 and the products the caller owns. */
    public void zzo(int apiVersion, String packageName, Bundle extras, ResultReceiver receiver) throws RemoteException {
        checkAlive();
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(purchases.keySet()));
        receiver.send(0, answer);
    }

    /** Consume by token, old call: 0, or 8 when no owned purchase has the token. */
    public int zza(int apiVersion, String packageName, String purchaseToken) throws RemoteException {
        checkAlive();
        for (Map.Entry<String, String> owned : purchases.entrySet()) {
            if (owned.getValue().equals(purchaseToken)) {
                consumed.put(owned.getKey(), purchases.remove(owned.getKey()));
                return 0;
            }
        }
        return 8;
    }

    /** Consume by token, bundle call. */
    public Bundle zze(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException {
        int code = zza(apiVersion, packageName, purchaseToken);
        return answer(code, code == 0 ? "" : "Item not owned.");
    }

    /** Acknowledge by token: 0, or 8 when no owned purchase has the token. */
    public Bundle zzd(int apiVersion, String packageName, String purchaseToken, Bundle extras) throws RemoteException {
        checkAlive();
        if (!purchases.containsValue(purchaseToken)) {
            return answer(8, "Item not owned.");
        }
        acknowledged.add(purchaseToken);
        return answer(0, "");
    }

    /** Buy intent for a product of a type: 4 when the catalogue has it under another type. */
    public Bundle zzf(int apiVersion, String packageName, String sku, String type, String payload) throws RemoteException {
        checkAlive();
        return type.equals(catalogue.get(sku)) ? zzg(apiVersion, packageName, null, sku, payload, null) : answer(4, "Item is unavailable.");
    }

    /** A page of the purchase history: owned and consumed products of the type. */
    public Bundle zzh(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) throws RemoteException {
        Map<String, String> history = new LinkedHashMap<>(consumed);
        history.putAll(purchases);
        return page(history, packageName, type, continuationToken);
    }

    /** A page of the owned purchases, old call. */
    public Bundle zzi(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
        return page(purchases, packageName, type, continuationToken);
    }

    /** A page of the owned purchases, bundle call. */
    public Bundle zzj(int apiVersion, String packageName, String type, String continuationToken, Bundle extras) throws RemoteException {
        return page(purchases, packageName, type, continuationToken);
    }

    /** Details of the asked products (20 at most) that the catalogue has under the type. */
    public Bundle zzl(int apiVersion, String packageName, String type, Bundle request, Bundle extras) throws RemoteException {
        checkAlive();
        ArrayList<String> ids = request.getStringArrayList("ITEM_ID_LIST");
        if (!type.equals("inapp") && !type.equals("subs") || ids.size() > 20) {
            return answer(5, "Unknown product type or more than 20 products.");
        }
        ArrayList<String> details = new ArrayList<>();
        for (String id : ids) {
            if (type.equals(catalogue.get(id))) {
                details.add(new JSONObject(Map.of("productId", id, "type", type, "title", id, "name", id)).toString());
            }
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("DETAILS_LIST", details);
        return answer;
    }

    /** Answers the billing config on the main thread later; the params must carry the library version. */
    public void zzp(int apiVersion, String packageName, Bundle params, BillingConfigCallback callback) throws RemoteException {
        checkAlive();
        Bundle answer = params.containsKey("playBillingLibraryVersion") ? answer(0, "") : answer(5, "No library version.");
        new Handler(Looper.getMainLooper()).post(() -> callback.onConfig(answer));
    }

    private Bundle page(Map<String, String> from, String packageName, String type, String continuationToken) throws RemoteException {
        checkAlive();
        if (!type.equals("inapp") && !type.equals("subs")) {
            return answer(5, "Unknown product type: " + type);
        }
        List<String> ids = new ArrayList<>();
        for (String id : from.keySet()) {
            if (type.equals(catalogue.get(id))) {
                ids.add(id);
            }
        }
        int start = continuationToken == null ? 0 : Integer.parseInt(continuationToken);
        int end = Math.min(start + pageSize, ids.size());
        ArrayList<String> items = new ArrayList<>(ids.subList(start, end));
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (String id : items) {
            String token = from.get(id);
            // This JSON lacks fields the Play Store sends, such as orderId, purchaseTime and
            // purchaseState.
            String json = new JSONObject(Map.of("productId", id, "purchaseToken", token, "packageName", packageName,
                "acknowledged", acknowledged.contains(token))).toString();
            data.add(json);
            // This is a hex hash of the JSON, not the Play Store's signature made with the app's
            // license key, so checking it against that public key fails.
            signatures.add(Integer.toHexString(json.hashCode()));
        }
        Bundle answer = answer(0, "");
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        if (end < ids.size()) {
            answer.putString("INAPP_CONTINUATION_TOKEN", String.valueOf(end));
        }
        return answer;
    }

    private static Bundle answer(int code, String message) {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", code);
        answer.putString("DEBUG_MESSAGE", message);
        return answer;
    }

    private void checkAlive() throws RemoteException {
        if (dead) {
            throw new DeadObjectException();
        }
    }
}
