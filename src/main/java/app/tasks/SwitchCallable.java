/*
 * Runs one background job chosen by the integer kind and uses the three Object fields as that
 * job's inputs and output channel. Kinds 0–6 call a billing client's service to consume, query
 * product details in chunks, page through owned purchases or purchase history, make a raw call,
 * acknowledge a purchase, or request a billing config. Each of these except kind 4 reports to a
 * callback object and then returns null. Kinds 7–9 add signals to click or impression URIs, kind
 * 10 dispatches an event, kind 11 always throws, and any other kind prunes and reads stored
 * trigger URIs. Each branch casts target, payload and callback to the types it needs, so every
 * kind must be paired with matching objects or call() fails with a ClassCastException.
 */
package app.tasks;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import ads.EventHandler;
import ads.EventSink;
import ads.SignalsHandler;

import app.billing.bridge.CallbackDispatcher;

import callbacks.ResultCallback;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzavn;
import com.google.android.gms.internal.ads.zzavo;
import com.google.android.gms.internal.ads.zzbcm;
import com.google.android.gms.internal.ads.zzbcv;
import com.google.android.gms.internal.ads.zzbzp;
import com.google.android.gms.internal.ads.zzfhg;
import com.google.android.gms.internal.measurement.zzpn;
import com.google.android.gms.internal.play_billing.zzaa;
import com.google.android.gms.internal.play_billing.zzai;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzs;

import config.AdsSettings;

import dispatch.EventDispatch;

import events.EventPayload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import app.crashlytics.MultiRoleHolder;

import measurement.ChannelImpl;
import measurement.ConnectionHolder;
import measurement.Flags;
import measurement.LogCategory;
import measurement.LogContext;
import measurement.MeasurementRunner;
import measurement.ServiceChannel;
import measurement.TriggerRequest;
import measurement.TriggerStore;
import measurement.TriggerUri;

import org.json.JSONException;

import parsing.ParsedResponse;

import refs.ViewRef;

import response.ResponseParser;

import util.LogUtil;

import wrappers.ViewWrapper;
import wrappers.WrapperUtils;

/**
 * A {@link java.util.concurrent.Callable} that runs one of several background tasks,
 * selected by {@code kind}; the other fields hold the task's target, input and callback.
 */
public final class SwitchCallable implements Callable {

    /**
     * Selects the branch in call(). Values 0 to 11 each have their own case, and every other
     * value, negative ones included, falls to the default trigger-URI branch.
     */
    public final int kind;
    /**
     * The usual subject of the job: a BillingClient for kinds 0–6, a SignalsHandler for 7–9, an
     * EventHandler for 10, and a TriggerRequest in the default branch.
     */
    public final Object target;
    /**
     * The job's input, such as a purchase token, a product list, an item type string, a URI list
     * or a Bundle, depending on kind.
     */
    public final Object payload;
    /**
     * Where results go for the billing kinds (a ResultCallback or CallbackDispatcher), but also
     * plain input for some kinds: a String for kind 4, a Bundle for kind 8, and a ConnectionHolder
     * for kind 11 and the default branch.
     */
    public final Object callback;

    /**
     * The argument order differs from the field order, since kind comes last here.
     */
    public SwitchCallable(Object target, Object payload, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.callback = callback;
    }

    /**
     * Stores the holder as callback, because kind 11 and the default branch take their
     * MeasurementRunner from callback, and stores the ref as target.
     */
    public SwitchCallable(ConnectionHolder holder, ViewRef ref, Object payload, int kind) {
        this.kind = kind;
        this.target = ref;
        this.payload = payload;
        this.callback = holder;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                // Consumes one purchase. A result reaches onBillingResult on the normal path and
                // in the catch block.
                final BillingClient client = (BillingClient) this.target;
                final PurchaseToken params = (PurchaseToken) this.payload;
                final ResultCallback resultCallback = (ResultCallback) this.callback;
                final String purchaseToken = params.getPurchaseToken();
                try {
                    zzb.zzk("BillingClient", "Consuming purchase with token: " + purchaseToken);
                    int responseCode;
                    String debugMessage;
                    // With bundleApi the call is zze, and the code and debug message come out of
                    // the returned Bundle under RESPONSE_CODE. Without it, zza returns the code
                    // itself and the debug message stays empty.
                    if (client.bundleApi) {
                        final zzs service = client.service;
                        final String packageName = client.context.getPackageName();
                        final boolean bundleApi = client.bundleApi;
                        final String libraryVersion = client.libraryVersion;
                        final Bundle bundle = new Bundle();
                        if (bundleApi) {
                            bundle.putString("playBillingLibraryVersion", libraryVersion);
                        }
                        final Bundle response = service.zze(9, packageName, purchaseToken, bundle);
                        responseCode = response.getInt("RESPONSE_CODE");
                        debugMessage = zzb.zzh(response, "BillingClient");
                    }
                    else {
                        responseCode = client.service.zza(3, client.context.getPackageName(), purchaseToken);
                        debugMessage = "";
                    }
                    // One BillingResult is built for both call styles, so the rest of the branch
                    // does not depend on which style was used.
                    final BillingResult result = BillingErrors.newResult(responseCode, debugMessage);
                    // Code 0 counts as success. Any other code is first sent to the billing
                    // listener as an event built from the same result, and then the callback gets
                    // that result.
                    if (responseCode == 0) {
                        zzb.zzk("BillingClient", "Successfully consumed purchase.");
                    }
                    else {
                        zzb.zzl("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
                        final BillingListener listener = client.billingListener;
                        final zzgh event = ResponseFactory.createEvent(23, 4, result);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                    }
                    resultCallback.onBillingResult(result);
                }
                catch (Exception ex) {
                    zzb.zzm("BillingClient", "Error consuming purchase!", ex);
                    final BillingListener listener = client.billingListener;
                    final BillingResult disconnected = BillingErrors.serviceDisconnected;
                    final zzgh event = ResponseFactory.createEvent(29, 4, disconnected);
                    ((MultiRoleHolder) listener).logBillingEvent(event);
                    resultCallback.onBillingResult(disconnected);
                }
                break;
            }
            case 1: {
                final BillingClient client = (BillingClient) this.target;
                // The product type from getFirstProductType is sent with every chunk, so all ids
                // in the list are queried under that one type.
                final ProductDetailsList productList = (ProductDetailsList) this.payload;
                final CallbackDispatcher dispatcher = (CallbackDispatcher) this.callback;
                // Details build up across chunks and are always handed to the dispatcher, so a
                // failure in a later chunk delivers the earlier chunks' details together with the
                // error code.
                final ArrayList<ProductDetails> detailsList = new ArrayList<ProductDetails>();
                final String firstProductType = productList.getFirstProductType();
                final List items = productList.products;
                final int size = items.size();
                int start = 0;
                int responseCode;
                String message = "";
                // Product details are queried in chunks of 20 ids.
                chunks:
                while (true) {
                    // This is the only success exit. With an empty product list it is taken at
                    // once, with code 0, an empty message, no service call and an empty details
                    // list.
                    if (start >= size) {
                        responseCode = 0;
                        break;
                    }
                    int end;
                    // The end index is clamped to the list size. For example, 45 products give the
                    // ranges [0,20), [20,40) and [40,45), which means three service calls.
                    if ((end = start + 20) > size) {
                        end = size;
                    }
                    // The sublist is copied into a new ArrayList, so the chunk does not stay a
                    // view backed by the caller's product list.
                    final ArrayList<ProductInfo> chunk = new ArrayList<ProductInfo>(items.subList(start, end));
                    final ArrayList<String> productIds = new ArrayList<String>();
                    for (int chunkSize = chunk.size(), i = 0; i < chunkSize; ++i) {
                        final ProductInfo productInfo = chunk.get(i);
                        productIds.add(productInfo.productId);
                    }
                    final Bundle request = new Bundle();
                    request.putStringArrayList("ITEM_ID_LIST", productIds);
                    request.putString("playBillingLibraryVersion", client.libraryVersion);
                    Bundle response;
                    try {
                        final zzs service = client.service;
                        zzs callTarget;
                        int apiVersion;
                        // Both settings call the same service. The flag only chooses the API
                        // version passed to zzl: 20 when it is set, 17 otherwise.
                        if (client.productDetailsFlag) {
                            callTarget = service;
                            apiVersion = 20;
                        }
                        else {
                            callTarget = service;
                            apiVersion = 17;
                        }
                        final String packageName = client.context.getPackageName();
                        final String libraryVersion = client.libraryVersion;
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        if (TextUtils.isEmpty(null)) {
                            client.context.getPackageName();
                        }
                        // The extra params carry the library version, enable pending purchases,
                        // and ask for the PRODUCT_DETAILS response format for every chunk.
                        final Bundle extraParams = new Bundle();
                        extraParams.putString("playBillingLibraryVersion", libraryVersion);
                        extraParams.putBoolean("enablePendingPurchases", true);
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
                        final ArrayList<String> offerTokens = new ArrayList<String>();
                        final ArrayList<String> docIds = new ArrayList<String>();
                        boolean hasOfferToken = false;
                        boolean hasFirstParty = false;
                        for (int chunkSize = chunk.size(), j = 0; j < chunkSize; ++j) {
                            final ProductInfo productInfo = chunk.get(j);
                            offerTokens.add(null);
                            hasOfferToken |= !TextUtils.isEmpty(null);
                            // Only products whose type is the literal first_party add an entry to
                            // docIds, so SKU_SERIALIZED_DOCID_LIST is sent only when the chunk
                            // holds such a product.
                            if (productInfo.productType.equals("first_party")) {
                                zzaa.zzc(null, "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                                docIds.add(null);
                                hasFirstParty = true;
                            }
                        }
                        if (hasOfferToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        }
                        if (!docIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", docIds);
                        }
                        if (hasFirstParty && !TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null);
                        }
                        // The call sends the chosen API version, the package name, the shared
                        // product type, the Bundle of ids for this chunk and the extra params.
                        response = callTarget.zzl(apiVersion, packageName, firstProductType, request, extraParams);
                    }
                    catch (Exception ex) {
                        zzb.zzm("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", ex);
                        final BillingListener listener = client.billingListener;
                        final zzgh event = ResponseFactory.createEvent(43, 7, BillingErrors.internalError);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                        message = "An internal error occurred.";
                        responseCode = 6;
                        break;
                    }
                    final String tag = "BillingClient";
                    // A response leads to one of five outcomes. A null response gives code 4.
                    // DETAILS_LIST holding null gives code 4. A DETAILS_LIST holding a list is
                    // decoded. A missing DETAILS_LIST gives the bundle's own error code, and if
                    // that code is 0 it gives code 6.
                    if (response != null) {
                        if (response.containsKey("DETAILS_LIST")) {
                            final ArrayList<String> detailsJson = response.getStringArrayList("DETAILS_LIST");
                            if (detailsJson == null) {
                                zzb.zzl(tag, "queryProductDetailsAsync got null response list");
                                final BillingListener listener = client.billingListener;
                                final zzgh event = ResponseFactory.createEvent(46, 7, BillingErrors.itemUnavailable);
                                ((MultiRoleHolder) listener).logBillingEvent(event);
                                message = "Item is unavailable for purchase.";
                                responseCode = 4;
                                break;
                            }
                            // Each JSON string becomes one ProductDetails. A decode failure uses
                            // break chunks to leave the outer loop, not just this for loop, so no
                            // later chunk is requested.
                            for (int k = 0; k < detailsJson.size(); ++k) {
                                final String json = detailsJson.get(k);
                                ProductDetails productDetails;
                                try {
                                    productDetails = new ProductDetails(json);
                                }
                                catch (JSONException ex) {
                                    zzb.zzm(tag, "Got a JSON exception trying to decode ProductDetails. \n Exception: ", ex);
                                    final BillingListener listener = client.billingListener;
                                    final String decodeError = "Error trying to decode SkuDetails.";
                                    final BillingResult result = BillingErrors.newResult(6, "Error trying to decode SkuDetails.");
                                    final zzgh event = ResponseFactory.createEvent(47, 7, result);
                                    ((MultiRoleHolder) listener).logBillingEvent(event);
                                    message = decodeError;
                                    responseCode = 6;
                                    break chunks;
                                }
                                zzb.zzk(tag, "Got product details: ".concat(productDetails.toString()));
                                detailsList.add(productDetails);
                            }
                            // start moves forward only after every entry of the chunk has been
                            // decoded, which is what lets the success check at the top of the loop
                            // end it.
                            start += 20;
                        }
                        else {
                            // Without DETAILS_LIST the code and message are read from the bundle.
                            // The message is kept for the dispatcher even when the code is 0.
                            final int errorCode = zzb.zzb(response, tag);
                            message = zzb.zzh(response, tag);
                            if (errorCode != 0) {
                                zzb.zzl(tag, "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + errorCode);
                                final BillingListener listener = client.billingListener;
                                final zzgh event = ResponseFactory.createEvent(23, 7, BillingErrors.newResult(errorCode, message));
                                ((MultiRoleHolder) listener).logBillingEvent(event);
                                responseCode = errorCode;
                                break;
                            }
                            // A zero code with no details list is still treated as a failure and
                            // reported as code 6 with the bundle's message.
                            zzb.zzl(tag, "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                            final BillingListener listener = client.billingListener;
                            final zzgh event = ResponseFactory.createEvent(45, 7, BillingErrors.newResult(6, message));
                            ((MultiRoleHolder) listener).logBillingEvent(event);
                            responseCode = 6;
                            break;
                        }
                    }
                    else {
                        zzb.zzl(tag, "queryProductDetailsAsync got empty product details response.");
                        final BillingListener listener = client.billingListener;
                        final zzgh event = ResponseFactory.createEvent(44, 7, BillingErrors.itemUnavailable);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                        message = "Item is unavailable for purchase.";
                        responseCode = 4;
                        break;
                    }
                }
                // This is the single delivery point for every loop exit. The code and message come
                // from whichever exit was taken, and the list holds whatever was decoded before
                // it.
                dispatcher.buildProductDetails(BillingErrors.newResult(responseCode, message), detailsList);
                break;
            }
            case 2: {
                final BillingClient client = (BillingClient) this.target;
                final String itemType = (String) this.payload;
                // Reads the owned purchases for itemType page by page. Each request passes the
                // continuation token from the previous response, starting with null.
                zzb.zzk("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
                final ArrayList<Purchase> purchaseList = new ArrayList<Purchase>();
                String continuationToken = null;
                // The extra params are built once and reused on every page request.
                final Bundle extraParams = zzb.zzd(client.bundleApi, client.extendedPurchasesApi, true, false, client.libraryVersion);
                PurchasesResult purchasesResult;
                pages:
                while (true) {
                    Bundle response;
                    try {
                        if (client.bundleApi) {
                            final zzs service = client.service;
                            int apiVersion;
                            // With extendedPurchasesApi set, zzj is called with version 19,
                            // otherwise with version 9. The non-bundle path uses zzi with version
                            // 3 and sends no extra params.
                            if (true != client.extendedPurchasesApi) {
                                apiVersion = 9;
                            }
                            else {
                                apiVersion = 19;
                            }
                            response = service.zzj(apiVersion, client.context.getPackageName(), itemType, continuationToken, extraParams);
                        }
                        else {
                            response = client.service.zzi(3, client.context.getPackageName(), itemType, continuationToken);
                        }
                    }
                    catch (Exception ex) {
                        final BillingListener listener = client.billingListener;
                        final BillingResult disconnected = BillingErrors.serviceDisconnected;
                        final zzgh event = ResponseFactory.createEvent(52, 9, disconnected);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                        zzb.zzm("BillingClient", "Got exception trying to get purchasesm try to reconnect", ex);
                        purchasesResult = new PurchasesResult(disconnected, null, 1);
                        break;
                    }
                    // The parsed result is compared by identity with BillingErrors.ok, so only
                    // that exact instance lets paging go on. Any other result is logged with the
                    // parser's reason code and ends the loop.
                    final ParsedResponse parsedResponse = ResponseParser.parse(response, "getPurchase()");
                    final BillingResult result = parsedResponse.result;
                    if (result != BillingErrors.ok) {
                        final BillingListener listener = client.billingListener;
                        final zzgh event = ResponseFactory.createEvent(parsedResponse.reasonCode, 9, result);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                        purchasesResult = new PurchasesResult(result, null, 1);
                        break;
                    }
                    // The three lists are parallel. The loop length comes from dataList, and the
                    // same index is read from the item and signature lists.
                    final ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    final ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    final ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    for (int i = 0; i < dataList.size(); ++i) {
                        final String purchaseData = dataList.get(i);
                        final String signature = signatureList.get(i);
                        final String sku = itemList.get(i);
                        final String tag = "BillingClient";
                        zzb.zzk(tag, "Sku is owned: ".concat(String.valueOf(sku)));
                        Purchase purchase;
                        try {
                            // A purchase that fails to decode ends paging for every remaining page
                            // and reports internalError with no list.
                            purchase = new Purchase(purchaseData, signature);
                        }
                        catch (JSONException ex) {
                            zzb.zzm(tag, "Got an exception trying to decode the purchase!", ex);
                            final BillingListener listener = client.billingListener;
                            final BillingResult internalError = BillingErrors.internalError;
                            final zzgh event = ResponseFactory.createEvent(51, 9, internalError);
                            ((MultiRoleHolder) listener).logBillingEvent(event);
                            purchasesResult = new PurchasesResult(internalError, null, 1);
                            break pages;
                        }
                        // The token is read from "token", falling back to "purchaseToken". A
                        // purchase with an empty token is still added to the list, and only a flag
                        // is set.
                        if (TextUtils.isEmpty(purchase.c.optString("token", purchase.c.optString("purchaseToken")))) {
                            zzb.zzl("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        purchaseList.add(purchase);
                    }
                    // A page with one or more empty tokens produces one listener event for the
                    // whole page, not one per purchase.
                    if (hasEmptyToken) {
                        final BillingListener listener = client.billingListener;
                        final zzgh event = ResponseFactory.createEvent(26, 9, BillingErrors.internalError);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                    }
                    // A missing or empty continuation token ends paging with ok and every purchase
                    // gathered from all pages.
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzk("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        purchasesResult = new PurchasesResult(BillingErrors.ok, purchaseList, 1);
                        break;
                    }
                }
                final ResultCallback resultCallback = (ResultCallback) this.callback;
                final BillingResult billingResult = purchasesResult.billingResult;
                final List<Purchase> purchases = purchasesResult.purchases;
                // The callback always receives a non-null list here, because zzai.zzk() is passed
                // in place of a null purchase list on the error paths.
                if (purchases != null) {
                    resultCallback.onPurchases(billingResult, purchases);
                }
                else {
                    resultCallback.onPurchases(billingResult, zzai.zzk());
                }
                break;
            }
            case 3: {
                final BillingClient client = (BillingClient) this.target;
                final String itemType = (String) this.payload;
                // Pages through purchase history like the owned-purchases branch, but creates
                // PurchaseHistoryRecord objects and passes 0 instead of 1 to each PurchasesResult.
                zzb.zzk("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(itemType)));
                final ArrayList<PurchaseHistoryRecord> recordList = new ArrayList<PurchaseHistoryRecord>();
                String continuationToken = null;
                final Bundle extraParams = zzb.zzd(client.bundleApi, client.extendedPurchasesApi, true, false, client.libraryVersion);
                PurchasesResult historyResult;
                pages:
                while (true) {
                    // historySupported is checked before every page request. When it is false, the
                    // branch returns featureNotSupported with no records and does not contact the
                    // service.
                    if (!client.historySupported) {
                        zzb.zzl("BillingClient", "getPurchaseHistory is not supported on current device");
                        historyResult = new PurchasesResult(BillingErrors.featureNotSupported, null, 0);
                        break;
                    }
                    Bundle response;
                    try {
                        // Only RemoteException is caught here, so other exceptions from zzh escape
                        // from call() without a listener event or a callback.
                        response = client.service.zzh(6, client.context.getPackageName(), itemType, continuationToken, extraParams);
                    }
                    catch (RemoteException ex) {
                        zzb.zzm("BillingClient", "Got exception trying to get purchase history, try to reconnect", ex);
                        final BillingListener listener = client.billingListener;
                        final BillingResult disconnected = BillingErrors.serviceDisconnected;
                        final zzgh event = ResponseFactory.createEvent(59, 11, disconnected);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                        historyResult = new PurchasesResult(disconnected, null, 0);
                        break;
                    }
                    final ParsedResponse parsedResponse = ResponseParser.parse(response, "getPurchaseHistory()");
                    final BillingResult result = parsedResponse.result;
                    // As with owned purchases, any parsed result other than the ok instance ends
                    // paging and uses the parser's reason code for the event.
                    if (result != BillingErrors.ok) {
                        final BillingListener listener = client.billingListener;
                        final zzgh event = ResponseFactory.createEvent(parsedResponse.reasonCode, 11, result);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                        historyResult = new PurchasesResult(result, null, 0);
                        break;
                    }
                    final ArrayList<String> itemList = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    final ArrayList<String> dataList = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    final ArrayList<String> signatureList = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    boolean hasEmptyToken = false;
                    for (int i = 0; i < dataList.size(); ++i) {
                        final String purchaseData = dataList.get(i);
                        final String signature = signatureList.get(i);
                        final String sku = itemList.get(i);
                        final String tag = "BillingClient";
                        zzb.zzk(tag, "Purchase record found for sku : ".concat(String.valueOf(sku)));
                        PurchaseHistoryRecord purchaseHistoryRecord;
                        try {
                            purchaseHistoryRecord = new PurchaseHistoryRecord(purchaseData, signature);
                        }
                        catch (JSONException ex) {
                            zzb.zzm(tag, "Got an exception trying to decode the purchase!", ex);
                            final BillingListener listener = client.billingListener;
                            final BillingResult internalError = BillingErrors.internalError;
                            final zzgh event = ResponseFactory.createEvent(51, 11, internalError);
                            ((MultiRoleHolder) listener).logBillingEvent(event);
                            historyResult = new PurchasesResult(internalError, null, 0);
                            // A record that fails to decode aborts all remaining pages and
                            // delivers internalError with a null record list.
                            break pages;
                        }
                        if (TextUtils.isEmpty(purchaseHistoryRecord.c.optString("token", purchaseHistoryRecord.c.optString("purchaseToken")))) {
                            zzb.zzl("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        recordList.add(purchaseHistoryRecord);
                    }
                    // At most one event is logged per page, however many of its records have an
                    // empty token.
                    if (hasEmptyToken) {
                        final BillingListener listener = client.billingListener;
                        final zzgh event = ResponseFactory.createEvent(26, 11, BillingErrors.internalError);
                        ((MultiRoleHolder) listener).logBillingEvent(event);
                    }
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    zzb.zzk("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    // An empty or missing token ends paging with ok and the records from every
                    // page.
                    if (TextUtils.isEmpty(continuationToken)) {
                        historyResult = new PurchasesResult(BillingErrors.ok, recordList, 0);
                        break;
                    }
                }
                ((ResultCallback) this.callback).onPurchaseHistory(historyResult.billingResult, historyResult.purchases);
                break;
            }
            case 4: {
                final BillingClient client = (BillingClient) this.target;
                // Returns the service's zzf result directly. Both payload and callback are Strings
                // here, and any exception goes to whoever invoked call().
                return client.service.zzf(3, client.context.getPackageName(), (String) this.payload, (String) this.callback, null);
            }
            case 5: {
                // Acknowledges one purchase with version 9 and a Bundle holding the library
                // version. onAcknowledged is called on the success path and on the failure path.
                final BillingClient client = (BillingClient) this.target;
                final PurchaseToken params = (PurchaseToken) this.payload;
                final ResultCallback resultCallback = (ResultCallback) this.callback;
                Bundle response;
                try {
                    final zzs service = client.service;
                    final String packageName = client.context.getPackageName();
                    final String purchaseToken = params.getPurchaseToken();
                    final String libraryVersion = client.libraryVersion;
                    final Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    response = service.zzd(9, packageName, purchaseToken, bundle);
                }
                catch (Exception ex) {
                    zzb.zzm("BillingClient", "Error acknowledge purchase!", ex);
                    final BillingListener listener = client.billingListener;
                    final BillingResult disconnected = BillingErrors.serviceDisconnected;
                    final zzgh event = ResponseFactory.createEvent(28, 3, disconnected);
                    ((MultiRoleHolder) listener).logBillingEvent(event);
                    resultCallback.onAcknowledged(disconnected);
                    break;
                }
                // On success the code and message are both read from the returned Bundle through
                // zzb.
                resultCallback.onAcknowledged(BillingErrors.newResult(zzb.zzb(response, "BillingClient"), zzb.zzh(response, "BillingClient")));
                break;
            }
            case 6: {
                // Requests the billing config. On success this branch calls nothing itself,
                // because the answer reaches resultCallback through the BillingConfigCallback
                // passed to zzp.
                final BillingClient client = (BillingClient) this.target;
                final Bundle params = (Bundle) this.payload;
                final ResultCallback resultCallback = (ResultCallback) this.callback;
                BillingListener listener;
                BillingResult billingResult;
                try {
                    client.service.zzp(18, client.context.getPackageName(), params, new BillingConfigCallback(resultCallback, client.billingListener));
                }
                catch (DeadObjectException ex) {
                    zzb.zzm("BillingClient", "getBillingConfig got a dead object exception (try to reconnect).", ex);
                    listener = client.billingListener;
                    billingResult = BillingErrors.serviceDisconnected;
                    final zzgh event = ResponseFactory.createEvent(62, 13, billingResult);
                    ((MultiRoleHolder) listener).logBillingEvent(event);
                    resultCallback.onBillingConfig(billingResult);
                    break;
                }
                catch (Exception ex) {
                    zzb.zzm("BillingClient", "getBillingConfig got an exception.", ex);
                    listener = client.billingListener;
                    billingResult = BillingErrors.internalError;
                    final zzgh event = ResponseFactory.createEvent(62, 13, billingResult);
                    ((MultiRoleHolder) listener).logBillingEvent(event);
                    resultCallback.onBillingConfig(billingResult);
                    break;
                }
                break;
            }
            case 7: {
                // Rewrites a click URI with signals from the wrapped view and returns the
                // rewritten URI.
                final SignalsHandler handler = (SignalsHandler) this.target;
                Uri uri = (Uri) this.payload;
                final ViewWrapper viewWrapper = (ViewWrapper) this.callback;
                try {
                    final zzbcm clickSignalsFlag = zzbcv.zzlC;
                    // When the AdsSettings flag is on and preferredSignalSource is non-null, that
                    // source rewrites the URI. In every other case signalSource rewrites it.
                    if ((Boolean) AdsSettings.instance.flags.zza(clickSignalsFlag)) {
                        final zzfhg preferred = handler.preferredSignalSource;
                        if (preferred != null) {
                            uri = preferred.zza(uri, handler.context, (View) WrapperUtils.unwrap(viewWrapper), null);
                        }
                        else {
                            uri = handler.signalSource.zza(uri, handler.context, (View) WrapperUtils.unwrap(viewWrapper), null);
                        }
                    }
                    else {
                        uri = handler.signalSource.zza(uri, handler.context, (View) WrapperUtils.unwrap(viewWrapper), null);
                    }
                }
                catch (zzavo ex) {
                    LogUtil.logException("", ex);
                }
                // Success is judged by whether an "ms" query parameter is present. A failed
                // rewrite therefore passes only when the input URI already carried "ms".
                if (uri.getQueryParameter("ms") == null) {
                    throw new Exception("Failed to append spam signals to click url.");
                }
                return uri;
            }
            case 8: {
                final SignalsHandler handler = (SignalsHandler) this.target;
                final zzbzp request = (zzbzp) this.payload;
                final Bundle extras = (Bundle) this.callback;
                // Passes the request's four fields, the handler's context and the extras Bundle to
                // generateSignals, and returns its result unchanged.
                return handler.generateSignals(handler.context, request.zza, request.zzb, request.zzc, request.zzd, extras);
            }
            case 9: {
                // Adds view signals to a list of impression URIs and returns the new list.
                final SignalsHandler handler = (SignalsHandler) this.target;
                final List uris = (List) this.payload;
                final ViewWrapper viewWrapper = (ViewWrapper) this.callback;
                final zzavn source = handler.signalSource;
                String viewSignals = "";
                // zzc() is called twice, once to test for null and once to read the signals. A
                // null source result or empty signals throws before any URI is handled.
                if (source.zzc() != null) {
                    viewSignals = source.zzc().zzh(handler.context, (View) WrapperUtils.unwrap(viewWrapper), null);
                }
                if (TextUtils.isEmpty(viewSignals)) {
                    throw new Exception("Failed to get view signals.");
                }
                final ArrayList<Uri> result = new ArrayList<Uri>();
                // Every input URI is kept in the result. Those that fail isGoogleUrl against the
                // handler's allowed host and domain are logged and left unchanged. For example,
                // with two inputs of which one matches, both are returned and only the matching
                // one gets "ms".
                for (Uri uri : (List<Uri>) uris) {
                    if (!SignalsHandler.isGoogleUrl(uri, handler.allowedHost, handler.allowedDomain)) {
                        LogUtil.logMessage("Not a Google URL: ".concat(String.valueOf(uri)));
                    }
                    else {
                        uri = SignalsHandler.appendQueryParam(uri, "ms", viewSignals);
                    }
                    result.add(uri);
                }
                // Because no URI is dropped, the result is empty only when the input list was
                // empty.
                if (result.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return result;
            }
            case 10: {
                final EventHandler handler = (EventHandler) this.target;
                // Any exception from the dispatch goes to the caller. TRUE is returned only when
                // dispatch returns normally.
                EventDispatch.dispatch(handler.source, (EventPayload) this.payload, (EventSink) this.callback);
                return Boolean.TRUE;
            }
            case 11: {
                // Runs the runner and channel checks, then always throws IllegalStateException.
                // The cast and getClass call fail earlier, with ClassCastException or
                // NullPointerException, unless owner is a non-null ChannelImpl.
                final MeasurementRunner runner = ((ConnectionHolder) this.callback).runner;
                runner.checkInitialized();
                final ServiceChannel channel = runner.serviceChannel;
                MeasurementRunner.requireInitialized(channel);
                channel.checkOnWorkerThread();
                ((ChannelImpl) channel.owner).getClass();
                throw new IllegalStateException("Unexpected call on client side");
            }
            default: {
                final MeasurementRunner runner = ((ConnectionHolder) this.callback).runner;
                runner.checkInitialized();
                // Prunes and then lists the stored trigger URIs for the request's app. The runner
                // comes from callback.
                final TriggerRequest request = (TriggerRequest) this.target;
                final BaseBundle baseBundle = (Bundle) this.payload;
                runner.zzl().checkOnWorkerThread();
                List<TriggerUri> triggerUris;
                // Both the zzpn.zza() gate and the per-app flag must be on, and appId must be
                // non-null. Otherwise the branch returns a new empty ArrayList without touching
                // the store.
                if (zzpn.zza() && runner.getConfig().isEnabledForApp(request.appId, Flags.triggerUriFlag)) {
                    final String appId = request.appId;
                    if (appId != null) {
                        // Pruning needs a non-null Bundle holding a uriSources array. Without one,
                        // pruning is skipped and the stored rows are still read.
                        if (baseBundle != null) {
                            final int[] uriSources = baseBundle.getIntArray("uriSources");
                            final long[] uriTimestamps = baseBundle.getLongArray("uriTimestamps");
                            if (uriSources != null) {
                                // If the timestamp array is missing or its length differs from the
                                // sources array, an error is logged and pruning is skipped, but
                                // the query below still runs.
                                if (uriTimestamps == null || uriTimestamps.length != uriSources.length) {
                                    runner.zzj().errorLog.log("Uri sources and timestamps do not match");
                                }
                                else {
                                    // Prune stored trigger URIs up to each given source's timestamp.
                                    for (int i = 0; i < uriSources.length; ++i) {
                                        final TriggerStore store = runner.triggerStore;
                                        MeasurementRunner.requireInitialized(store);
                                        final int source = uriSources[i];
                                        final long timestamp = uriTimestamps[i];
                                        Preconditions.checkNotEmpty(appId);
                                        store.checkOnWorkerThread();
                                        store.checkReady();
                                        try {
                                            // Each pair deletes rows for this app and source at or
                                            // before that timestamp. For example, sources [1, 2]
                                            // with timestamps [1000, 2000] delete source 1 rows up
                                            // to 1000 ms and source 2 rows up to 2000 ms.
                                            final int deleted = store.getDatabase().delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, String.valueOf(source), String.valueOf(timestamp)});
                                            store.zzj().verboseLog.logWithArgs("Pruned " + deleted + " trigger URIs. appId, source, timestamp", appId, source, timestamp);
                                        }
                                        catch (SQLiteException ex) {
                                            final LogCategory log = store.zzj();
                                            final LogContext logContext = LogCategory.wrapAppId(appId);
                                            log.errorLog.logWithContext(logContext, "Error pruning trigger URIs. appId", ex);
                                        }
                                    }
                                }
                            }
                        }
                        final TriggerStore store = runner.triggerStore;
                        MeasurementRunner.requireInitialized(store);
                        Preconditions.checkNotEmpty(appId);
                        store.checkOnWorkerThread();
                        store.checkReady();
                        final ArrayList<TriggerUri> found = new ArrayList<TriggerUri>();
                        triggerUris = found;
                        Cursor cursor = null;
                        try {
                            // Reads every remaining row for the app, ordered by rowid, which is
                            // the order the rows were inserted.
                            cursor = store.getDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                            if (cursor.moveToFirst()) {
                                do {
                                    String triggerUri = cursor.getString(0);
                                    // A null trigger_uri column is turned into an empty string, so
                                    // no TriggerUri holds a null URI.
                                    if (triggerUri == null) {
                                        triggerUri = "";
                                    }
                                    final long timestampMillis = cursor.getLong(1);
                                    final int source = cursor.getInt(2);
                                    found.add(new TriggerUri(triggerUri, timestampMillis, source));
                                } while (cursor.moveToNext());
                            }
                        }
                        catch (SQLiteException ex) {
                            store.zzj().errorLog.logWithContext(LogCategory.wrapAppId(appId), "Error querying trigger uris. appId", ex);
                            triggerUris = Collections.emptyList();
                        }
                        finally {
                            // The cursor is closed on both the success path and the error path,
                            // and stays null only when the query itself threw.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                        return triggerUris;
                    }
                }
                // This is reached when the feature gates are off or appId is null, and gives the
                // caller a mutable empty list.
                triggerUris = new ArrayList<TriggerUri>();
                return triggerUris;
            }
        }
        // This is reached only by the callback-driven billing kinds, whose results have already
        // been sent to their callbacks.
        return null;
    }

}
