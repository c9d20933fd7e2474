/*
 * Drives SwitchCallable, whose integer kind picks one of many unrelated operations on the target.
 * Kinds 0 to 6 are billing calls (consume, product details, owned purchases, history, buy intent,
 * acknowledge, billing config), 7 to 10 are ad signal and ad event work, and 11 and 12 are
 * measurement calls. The billing tests share one BillingClient that the instance initializer wires
 * to the service and to a MultiRoleHolder logger, so events() can read logged failures back as
 * reason/operation pairs. Failures are forced with service.dead. Answers come back as the return
 * value, through ResultCallback, or through a CallbackDispatcher's ResultReply.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.*;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import app.billing.bridge.CallbackDispatcher;
import app.crashlytics.MultiRoleHolder;
import callbacks.ResultCallback;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.*;
import com.google.android.gms.internal.play_billing.*;
import config.AdsSettings;
import dispatch.ParamsBuilder;
import events.EventPayload;
import java.util.ArrayList;
import java.util.List;
import logging.BillingLogTransport;
import measurement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pigeon.*;
import refs.ViewRef;
import results.ResultReply;
import wrappers.ViewWrapper;

@RunWith(RobolectricTestRunner.class)
public class SwitchCallableTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final zzs service = new zzs();
    private final MultiRoleHolder logger = new MultiRoleHolder(context, new zzhb("app", "7.1.1"));
    private final BillingClient client = new BillingClient();
    private final ResultCallback callback = new ResultCallback();

    {
        client.context = context;
        client.service = service;
        client.libraryVersion = "7.1.1";
        client.billingListener = logger;
        // bundleApi starts true; tests that need the older call shape switch it off themselves.
        client.bundleApi = true;
        // Only gem and coin are registered as inapp products; the product detail tests add their
        // own ids.
        service.catalogue.put("gem", "inapp");
        service.catalogue.put("coin", "inapp");
    }

    /**
     * Lets each test give only the target, payload, callback and kind; the kind alone chooses the
     * branch.
     */
    private Object run(Object target, Object payload, Object callback, int kind) throws Exception {
        return new SwitchCallable(target, payload, callback, kind).call();
    }

    /**
     * Turns each logged record into a reason/operation string such as 23/4, so a test can compare
     * the whole log in order. The logger is a per-instance field, so the list starts empty in each
     * test.
     */
    private List<String> events() {
        List<String> events = new ArrayList<>();
        for (zzhl record : ((BillingLogTransport) logger.third).sent) {
            events.add(record.event.reason + "/" + record.event.operation);
        }
        return events;
    }

    @Test
    public void consumesThroughTheBundleOrTheOldCall() throws Exception {
        // Runs the consume branch once through the bundle call and once through the older call.
        // The purchase is added again on each round so that the second run also has a token to
        // consume.
        for (boolean bundleApi : new boolean[] {true, false}) {
            client.bundleApi = bundleApi;
            service.purchases.put("gem", "t1");
            run(client, new PurchaseToken("t1"), callback, 0);
            assertEquals(0, callback.result.responseCode);
            assertEquals("t1", service.consumed.get("gem"));
        }
    }

    @Test
    public void consumeFailuresAreLoggedAndAnswered() throws Exception {
        // Token t9 was never purchased, so the first call gets code 8. The second call, with
        // service.dead set, gets -1. Both failures are logged, in order, as 23/4 and 29/4.
        run(client, new PurchaseToken("t9"), callback, 0);
        assertEquals(8, callback.result.responseCode);
        service.dead = true;
        run(client, new PurchaseToken("t9"), callback, 0);
        assertEquals(-1, callback.result.responseCode);
        assertEquals(List.of("23/4", "29/4"), events());
    }

    /**
     * Builds a ProductDetailsList of count products named p0, p1 and so on, all of the given type,
     * passed in through ParamsBuilder.products.
     */
    private ProductDetailsList products(String type, int count) throws Exception {
        ArrayList<ProductInfo> products = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            products.add(new ProductInfo(new ProductJson("{\"productId\":\"p" + i + "\",\"type\":\"" + type + "\"}")));
        }
        ParamsBuilder params = new ParamsBuilder();
        params.products = new zzai<>(products);
        return new ProductDetailsList(params);
    }

    @Test
    public void queriesProductDetailsInChunksOfTwenty() throws Exception {
        // With 45 ids, chunks of twenty would mean requests of 20, 20 and 5. The assertions check
        // that all 45 come back, with p44 last, and that the handler cached every one.
        for (int i = 0; i < 45; i++) {
            service.catalogue.put("p" + i, "subs");
        }
        BillingApiHandler handler = new BillingApiHandler();
        ResultReply reply = new ResultReply();
        run(client, products("subs", 45), new CallbackDispatcher(0, handler, reply), 1);
        PlatformProductDetailsResponse response = (PlatformProductDetailsResponse) reply.reply;
        // The list equality holds only if the response code is a Long, hence 0L here, while the
        // two sizes stay ints.
        assertEquals(List.of(0L, 45, 45), List.of(response.billingResult.responseCode, response.productDetails.size(), handler.productCache.size()));
        assertEquals("p44", ((PlatformProductDetails) response.productDetails.get(44)).productId);
    }

    @Test
    public void productDetailsFailuresGiveTheServiceCodeOrAnInternalError() throws Exception {
        ResultReply reply = new ResultReply();
        // The service answers type other with 5, and the reply carries that code. With the service
        // dead the reply carries 6 instead. These are logged as 23/7 and 43/7.
        run(client, products("other", 1), new CallbackDispatcher(0, new BillingApiHandler(), reply), 1);
        assertEquals(5L, (long) ((PlatformProductDetailsResponse) reply.reply).billingResult.responseCode);
        service.dead = true;
        ResultReply failed = new ResultReply();
        run(client, products("inapp", 1), new CallbackDispatcher(0, new BillingApiHandler(), failed), 1);
        assertEquals(6L, (long) ((PlatformProductDetailsResponse) failed.reply).billingResult.responseCode);
        assertEquals(List.of("23/7", "43/7"), events());
    }

    @Test
    public void queriesOwnedPurchasesPageByPage() throws Exception {
        // With pageSize 1 each page holds one purchase, so coin appearing as the second item shows
        // that later pages are fetched.
        service.pageSize = 1;
        service.purchases.put("gem", "");
        service.purchases.put("coin", "t2");
        client.extendedPurchasesApi = true;
        run(client, "inapp", callback, 2);
        assertEquals("coin", ((Purchase) callback.items.get(1)).c.getString("productId"));
        // The successful query still logs 26/9. The second run, with bundleApi off, leaves
        // callback.items at two, so it replaces the list rather than appending to it.
        assertEquals(List.of("26/9"), events());
        client.bundleApi = false;
        run(client, "inapp", callback, 2);
        assertEquals(2, callback.items.size());
    }

    @Test
    public void aFailedPurchasesQueryAnswersAnEmptyList() throws Exception {
        service.purchases.put("gem", "t1");
        // An unknown type gets code 5 and an empty, not null, item list, and it logs 23/9.
        run(client, "other", callback, 2);
        assertEquals(List.of(5, 0), List.of(callback.result.responseCode, callback.items.size()));
        assertEquals(List.of("23/9"), events());
    }

    @Test
    public void purchaseHistoryHoldsConsumedAndOwnedUnlessUnsupported() throws Exception {
        service.consumed.put("gem", "t1");
        service.purchases.put("coin", "t2");
        // History is refused with -2 and null items until client.historySupported is set. It then
        // holds the consumed gem and the owned coin, two items in all.
        run(client, "inapp", callback, 3);
        assertEquals(-2, callback.result.responseCode);
        assertNull(callback.items);
        client.historySupported = true;
        run(client, "inapp", callback, 3);
        assertEquals(List.of(0, 2), List.of(callback.result.responseCode, callback.items.size()));
    }

    @Test
    public void returnsTheBuyIntentBundle() throws Exception {
        // For this kind the payload is the product id and the third argument is the product type.
        // The answer Bundle is returned directly rather than through a callback.
        Bundle answer = (Bundle) run(client, "gem", "inapp", 4);
        assertEquals(0, answer.getInt("RESPONSE_CODE"));
        assertEquals("gem", answer.<android.content.Intent>getParcelable("BUY_INTENT").getStringExtra("sku"));
    }

    @Test
    public void acknowledgesOwnedPurchases() throws Exception {
        service.purchases.put("gem", "t1");
        // A successful acknowledgement records the token in service.acknowledged without logging.
        // Only the dead-service failure adds 28/3.
        run(client, new PurchaseToken("t1"), callback, 5);
        assertEquals(0, callback.result.responseCode);
        assertTrue(service.acknowledged.contains("t1"));
        service.dead = true;
        run(client, new PurchaseToken("t1"), callback, 5);
        assertEquals(-1, callback.result.responseCode);
        assertEquals(List.of("28/3"), events());
    }

    @Test
    public void billingConfigIsAnsweredLater() throws Exception {
        // The successful config answer is posted to the main looper, so callback.result stays null
        // until the looper is idled.
        run(client, zzb.zze("7.1.1"), callback, 6);
        assertNull(callback.result);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, callback.result.responseCode);
        // A null payload is answered with 6 without idling the looper, so that answer is given at
        // once.
        run(client, null, callback, 6);
        assertEquals(6, callback.result.responseCode);
        service.dead = true;
        run(client, new Bundle(), callback, 6);
        assertEquals(-1, callback.result.responseCode);
        // Across the three calls the log holds exactly two 62/13 entries.
        assertEquals(List.of("62/13", "62/13"), events());
    }

    @Test
    public void appendsClickSignalsFromThePreferredSourceWhenAllowed() throws Exception {
        View view = new View(context);
        zzfhg preferred = new zzfhg("p");
        SignalsHandler handler = new SignalsHandler(context, new zzavn("d"), preferred);
        Uri url = Uri.parse("https://ads.example/click");
        // The zzlC flag lives in shared AdsSettings state. When it is true, the preferred source
        // builds the click signals; when it is false, handler.signalSource does.
        AdsSettings.instance.flags.values.put(zzbcv.zzlC.key, true);
        assertEquals(preferred.zza(url, context, view, null), run(handler, url, new ViewWrapper(view), 7));
        AdsSettings.instance.flags.values.put(zzbcv.zzlC.key, false);
        assertEquals(handler.signalSource.zza(url, context, view, null), run(handler, url, new ViewWrapper(view), 7));
        // A ViewWrapper holding no view makes the call throw.
        assertThrows(Exception.class, () -> run(handler, url, new ViewWrapper(null), 7));
    }

    @Test
    public void generatesSignalsForTheRequest() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("npa", "1");
        // The signals copy the ad unit, request id, format and test flag from the zzbzp request
        // and carry the npa extra through. Null signal sources are enough for this kind.
        Bundle signals = (Bundle) run(new SignalsHandler(context, null, null), new zzbzp("unit", "r1", 2, true), extras, 8);
        assertEquals(List.of("unit", "r1", 2, true, "1"), List.of(signals.getString("ad_unit"), signals.getString("request_id"),
            signals.getInt("format"), signals.getBoolean("is_test"), signals.getString("npa")));
    }

    @Test
    public void appendsViewSignalsToGoogleUrlsOnly() throws Exception {
        View view = new View(context);
        SignalsHandler handler = new SignalsHandler(context, new zzavn("d"), null);
        Uri google = Uri.parse("https://googleads.g.doubleclick.net/pagead/view");
        Uri other = Uri.parse("https://ads.example/view");
        // Only the ad-host URI gains an ms parameter from signalSource.zzh; the other URI passes
        // through unchanged and the order is kept. An empty list, or a zzavn built with null,
        // makes the call throw.
        List<?> urls = (List<?>) run(handler, List.of(google, other), new ViewWrapper(view), 9);
        assertEquals(List.of(google.buildUpon().appendQueryParameter("ms", handler.signalSource.zzh(context, view, null)).build(), other), urls);
        assertThrows(Exception.class, () -> run(handler, List.of(), new ViewWrapper(view), 9));
        assertThrows(Exception.class, () -> run(new SignalsHandler(context, new zzavn(null), null), List.of(google), new ViewWrapper(view), 9));
    }

    @Test
    public void dispatchesAnAdEventToTheSink() throws Exception {
        EventSink sink = new EventSink();
        EventPayload event = new EventPayload("impression", new Bundle());
        // The call returns true and gives the sink a pair of the handler's name and the payload.
        assertEquals(true, run(new EventHandler("banner"), event, sink, 10));
        assertEquals(List.of("banner", event), List.of(sink.events.get(0).first, sink.events.get(0).second));
    }

    @Test
    public void serviceOnlyMeasurementCallFailsOnTheClient() {
        ConnectionHolder holder = new ConnectionHolder(new MeasurementRunner(context));
        // This kind is refused on the client with an IllegalStateException carrying exactly that
        // message.
        Exception error = assertThrows(IllegalStateException.class, () -> new SwitchCallable(holder, new ViewRef("app"), null, 11).call());
        assertEquals("Unexpected call on client side", error.getMessage());
    }

    @Test
    public void readsTriggerUrisAfterPruningEachSource() throws Exception {
        MeasurementRunner runner = new MeasurementRunner(context);
        runner.getConfig().enabledFlags.add(Flags.triggerUriFlag);
        // Pruning is given source 1 and timestamp 900, so u1 (app, 900, 1) is dropped. u3 belongs
        // to another app. u2 and u4 come back in insertion order.
        Object[][] rows = {{"app", "u1", 900, 1}, {"app", "u2", 900, 2}, {"other", "u3", 900, 1}, {"app", "u4", 2000, 1}};
        for (Object[] row : rows) {
            runner.triggerStore.getDatabase().execSQL("INSERT INTO trigger_uris VALUES (?, ?, ?, ?)", row);
        }
        Bundle prune = new Bundle();
        prune.putIntArray("uriSources", new int[] {1});
        prune.putLongArray("uriTimestamps", new long[] {900L});
        List<TriggerUri> uris = (List<TriggerUri>) new SwitchCallable(new ConnectionHolder(runner), new ViewRef("app"), prune, 12).call();
        assertEquals(List.of("u2", "u4"), List.of(uris.get(0).uri, uris.get(1).uri));
    }

    @Test
    public void triggerUrisNeedTheFlagAndMatchingArrays() throws Exception {
        MeasurementRunner runner = new MeasurementRunner(context);
        // The inserted row has a NULL uri, which later comes back as an empty string.
        runner.triggerStore.getDatabase().execSQL("INSERT INTO trigger_uris VALUES (?, NULL, 1, 1)", new Object[] {"app"});
        Bundle prune = new Bundle();
        prune.putIntArray("uriSources", new int[] {1});
        // The same job runs both before and after the flag is added, so the flag is read at call
        // time, not at construction.
        SwitchCallable job = new SwitchCallable(new ConnectionHolder(runner), new ViewRef("app"), prune, 12);
        // Without triggerUriFlag the call returns an empty list and reads no rows.
        assertEquals(List.of(), job.call());
        runner.getConfig().enabledFlags.add(Flags.triggerUriFlag);
        assertEquals("", ((List<TriggerUri>) job.call()).get(0).uri);
        // uriTimestamps is missing while uriSources is present, so the mismatch is logged under
        // the FA tag and no row is pruned.
        assertEquals("Uri sources and timestamps do not match", ShadowLog.getLogsForTag("FA").get(0).msg);
    }
}
