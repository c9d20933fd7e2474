/*
 * Exercises DispatchTask, a Runnable whose integer kind selects one of many unrelated jobs built
 * from its constructor arguments. The jobs range from font callbacks and worker steps through
 * billing timeouts, ad preference loading and query info caching to measurement service calls,
 * crash report sending and realtime writes. Some tests use shorter constructors that take no kind.
 * Most tests build real collaborators, call run(), and then read public fields. Log checks go
 * through logged(), and jobs that post to the main looper need it idled before asserting.
 */
package app.tasks2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import adclient.AdClientConfig;
import ads.AdSharedPreferenceManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.webkit.WebView;
import androidx.work.impl.WorkDatabase;
import app.crashlytics.MultiRoleHolder;
import app.services.ActionDispatcher;
import app.tasks.BillingClient;
import app.tasks.BillingErrors;
import app.tasks.BillingResult;
import async.Deferred;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.g1_2;
import com.google.android.gms.common.api.internal.h1_2;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzcfo;
import com.google.android.gms.internal.ads.zzdui;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import connection.LinkState;
import connection.RealtimeConnection;
import core.DatabaseRepo;
import core.Path;
import fonts.FontRequestCallback;
import functions.ValueConsumer;
import futures.SettableResult;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import listeners.BillingResultListener;
import logging.BillingLogTransport;
import measurement.*;
import messaging.MessengerClient;
import messaging.ReceivedMessage;
import model.CrashReport;
import nodes.NodeFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import pool.PooledResource;
import pool.ResourcePool;
import queryinfo.*;
import reports.ReportQueue;
import scheduler.ForegroundTracker;
import signals.QueryInfoCallback;
import specs.WorkSpecEntry;
import tasks.WebViewMessenger;
import text.TypefaceReceiver;
import utilities.TaskPair;
import utilities.TaskUtils;
import work.*;
import workcore.WorkResult;

@RunWith(RobolectricTestRunner.class)
public class DispatchTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppInfo app = new AppInfo("app.pkg", "app-1");

    /**
     * Matches any captured log line containing the text, whatever its tag or level.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    @Test
    public void handsTypefaceToReceiver() {
        FontRequestCallback callback = new FontRequestCallback();
        // With no target set, the first run delivers nothing and must not throw. Only the second
        // run, after a receiver is attached, stores the typeface.
        new DispatchTask(callback, Typeface.MONOSPACE, null, 0, 0).run();
        callback.target = new TypefaceReceiver();
        new DispatchTask(callback, Typeface.MONOSPACE, null, 0, 0).run();
        assertSame(Typeface.MONOSPACE, callback.target.typeface);
    }

    @Test
    public void callsCallableAndPostsResultToConsumer() {
        ArrayList<Object> got = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper());
        Callable<Object> failing = () -> {
            throw new IllegalStateException();
        };
        // The callable's value is posted to the handler, and a callable that throws posts null.
        // Nothing arrives until the main looper is idled, and values arrive in posting order.
        new DispatchTask((Callable<Object>) () -> "done", (ValueConsumer) got::add, handler, 2, 0).run();
        new DispatchTask(failing, (ValueConsumer) got::add, handler, 2, 0).run();
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("done", null), got);
    }

    @Test
    public void tellsListenerWhetherToReschedule() {
        ArrayList<String> told = new ArrayList<>();
        SettableResult ok = new SettableResult();
        ok.set(false);
        SettableResult failed = new SettableResult();
        failed.setException(new IllegalStateException());
        // The listener is told false for the future that held a value and true for the failed one,
        // which gives w1false then w2true.
        WorkExecutionListener listener = (id, reschedule) -> told.add(id + reschedule);
        new DispatchTask(listener, "w1", ok, 3, 0).run();
        new DispatchTask(listener, "w2", failed, 3, 0).run();
        assertEquals(Arrays.asList("w1false", "w2true"), told);
    }

    /**
     * Builds a WorkerRunner for spec w whose worker only returns the given result. Passing null
     * lets a test reach the missing-result path.
     */
    private static WorkerRunner runner(WorkResult result) {
        return new WorkerRunner(new WorkSpecEntry("w", "app.SyncWorker"), new Worker() {
            @Override
            public WorkResult doWork() {
                return result;
            }
        });
    }

    @Test
    public void startsWorkerOnceReadyOrFails() throws Exception {
        WorkResult success = new WorkResult("Success");
        WorkerRunner runner = runner(success);
        SettableResult ready = new SettableResult();
        ready.set(null);
        SettableResult workFuture = new SettableResult();
        // Once the ready future has completed normally, the worker runs and its result fills
        // workFuture. If ready failed, the work future fails too, so get throws
        // ExecutionException.
        new DispatchTask(ready, workFuture, runner, 4, 0).run();
        assertSame(success, workFuture.get());
        SettableResult broken = new SettableResult();
        broken.setException(new IllegalStateException("no"));
        SettableResult failing = new SettableResult();
        new DispatchTask(broken, failing, runner(success), 4, 0).run();
        assertThrows(java.util.concurrent.ExecutionException.class, failing::get);
    }

    @Test
    public void storesWorkerResultAndAlwaysFinishes() {
        WorkResult retry = new WorkResult("Retry");
        // There are four outcomes: a Retry value, a null value, cancellation and an exception.
        // Only the first is stored as given. The other three become Failure, each with its own log
        // line, and every runner still ends finished.
        SettableResult[] results = {new SettableResult(), new SettableResult(), new SettableResult(), new SettableResult()};
        results[0].set(retry);
        results[1].set(null);
        results[2].cancel();
        results[3].setException(new IllegalStateException());
        for (SettableResult result : results) {
            WorkerRunner runner = runner(null);
            new DispatchTask(result, "w", runner, 5, 0).run();
            assertEquals(result == results[0] ? "Retry" : "Failure", runner.result.kind);
            assertTrue(runner.finished);
        }
        assertTrue(logged("returned a null result") && logged("w was cancelled") && logged("w failed because it threw"));
    }

    @Test
    public void tracksOnlySpecsWithConstraints() {
        WorkDatabase db = new WorkDatabase();
        WorkSpecEntry constrained = new WorkSpecEntry("a", "app.SyncWorker");
        constrained.requiresNetwork = true;
        // Spec a requires network and spec b has no constraints. Only a reaches the constraints
        // tracker, and it is also recorded by id.
        db.n().specs.put("a", constrained);
        db.n().specs.put("b", new WorkSpecEntry("b", "app.SyncWorker"));
        ForegroundTracker tracker = new ForegroundTracker();
        new DispatchTask(db, "a", tracker, 6, 0).run();
        new DispatchTask(db, "b", tracker, 6, 0).run();
        assertEquals(Arrays.asList(constrained), tracker.constraintsTracker.watched);
        assertSame(constrained, tracker.workSpecsById.get("a"));
    }

    @Test
    public void startsWorkThroughProcessor() {
        WorkManagerHandle workManager = new WorkManagerHandle();
        MultiRoleHolder extras = new MultiRoleHolder(12);
        // Work w1 is started through the processor with the MultiRoleHolder as its extras, stored
        // by identity.
        new DispatchTask(workManager, "w1", extras, 7, 0).run();
        assertSame(extras, workManager.processor.started.get("w1"));
    }

    @Test
    public void billingTimeoutIsLoggedThenAnswered() {
        BillingClient client = new BillingClient();
        MultiRoleHolder logger = new MultiRoleHolder(context, (zzhb) null);
        client.billingListener = logger;
        ArrayList<BillingResult> answers = new ArrayList<>();
        // The listener gets BillingErrors.errorResult, and an event with reason 24 and that
        // result's response code goes out through the logger's third role.
        new DispatchTask(client, (BillingResultListener) answers::add, null, 8, 0).run();
        assertEquals(Arrays.asList(BillingErrors.errorResult), answers);
        zzgh event = ((BillingLogTransport) logger.third).sent.get(0).event;
        assertEquals(24, event.reason);
        assertEquals(BillingErrors.errorResult.responseCode, event.responseCode);
    }

    @Test
    public void sendsJsMessageToAttachedWebView() {
        WebViewMessenger messenger = new WebViewMessenger();
        // The first call, made before a web view is attached, is dropped rather than queued, since
        // only one script appears afterwards. The params are written as JSON inside the
        // AFMA_ReceiveMessage call.
        new DispatchTask(messenger, "onAd", Map.of("id", "7"), 9, 0).run();
        messenger.webView = new zzcfo();
        new DispatchTask(messenger, "onAd", Map.of("id", "7"), 9, 0).run();
        assertEquals(Arrays.asList("AFMA_ReceiveMessage('onAd',{\"id\":\"7\"});"), messenger.webView.scripts);
    }

    @Test
    public void loadsAdPreferencesKeepingDefaults() {
        // Stored values override the manager's fields. hasConsentForCookies is absent from
        // storage, so it keeps its default of -1.
        context.getSharedPreferences("admob", 0).edit().putBoolean("use_https", true).putInt("version_code", 12)
                .putString("app_settings_json", "{\"a\":1}").putLong("app_settings_last_update_ms", 9L)
                .putString("native_advanced_settings", "{\"n\":2}").commit();
        AdSharedPreferenceManager prefs = new AdSharedPreferenceManager();
        new DispatchTask(prefs, context).run();
        assertTrue(prefs.useHttps && prefs.loaded);
        assertEquals(12, prefs.versionCode);
        assertEquals(9L, prefs.appSettings.zza());
        assertEquals(2, prefs.nativeAdvancedSettings.optInt("n"));
        assertEquals(-1, prefs.hasConsentForCookies);
    }

    @Test
    public void bothFlagsResetAppSettingsAndBadJsonIsLogged() throws Exception {
        context.getSharedPreferences("admob", 0).edit().putString("app_settings_json", "{\"a\":1}")
                .putString("native_advanced_settings", "{bad").commit();
        // Both global switches are on, and the finally block turns them off so later tests see the
        // defaults. Stored app settings are then ignored, so zzc() is empty, and the malformed
        // native settings JSON is logged while the existing object stays in place.
        zzbej.zzg.value = true;
        AdClientConfig.instance.flags.ignoreStoredSettings = true;
        AdSharedPreferenceManager prefs = new AdSharedPreferenceManager();
        prefs.nativeAdvancedSettings = new org.json.JSONObject("{\"kept\":1}");
        try {
            new DispatchTask(prefs, context).run();
        } finally {
            zzbej.zzg.value = false;
            AdClientConfig.instance.flags.ignoreStoredSettings = false;
        }
        assertEquals("", prefs.appSettings.zzc());
        assertEquals(1, prefs.nativeAdvancedSettings.optInt("kept"));
        assertTrue(logged("Could not convert native advanced settings"));
    }

    @Test
    public void generatesQueryInfoWithCookieFlag() {
        QueryInfoCallback callback = new QueryInfoCallback();
        // Robolectric's cookie manager refuses third-party cookies for every web view.
        new DispatchTask(new QueryInfoRequester(context, new WebView(context)), new Bundle(), callback, 11, 0).run();
        // The query info is a JSON object with the package name and the cookie flag taken from the
        // given WebView.
        assertEquals("{\"package\":\"" + context.getPackageName() + "\",\"accept_3p_cookie\":false}", callback.queryInfo);
    }

    @Test
    public void answersFromFreshCacheElseQueues() {
        QueryInfoCache cache = new QueryInfoCache();
        // Both calls pass no WebView and both use the false key. An entry whose expiry lies ahead
        // answers at once. One that expired a millisecond ago makes the request wait in
        // pendingRequests under the same key.
        cache.cachedEntries.put(false, new CachedQueryInfo("q1", System.currentTimeMillis() + 60000));
        QueryInfoCallback callback = new QueryInfoCallback();
        new DispatchTask(cache, "not a web view", Pair.create(callback, "r1"), 12, 0).run();
        assertEquals("q1", callback.queryInfo);
        cache.cachedEntries.put(false, new CachedQueryInfo("q2", System.currentTimeMillis() - 1));
        Pair waiting = Pair.create(new QueryInfoCallback(), "r2");
        new DispatchTask(cache, null, waiting, 12, 0).run();
        assertEquals(Arrays.asList(waiting), cache.pendingRequests.get(false));
    }

    @Test
    public void reportsAdActionWithNonEmptyPairs() {
        zzdui reporter = new zzdui("req-1");
        // Pairs with an empty key or a null value are dropped. The report also gains request_id
        // from the reporter and action from the second argument.
        new DispatchTask(reporter, "click", new Pair[] {Pair.create("k", "v"), Pair.create("", "x"), Pair.create("y", null)}).run();
        assertEquals(Map.of("request_id", "req-1", "action", "click", "k", "v"), reporter.reported.get(0));
    }

    @Test
    public void acknowledgesMessageAndCountsDown() {
        // A message with an id is acknowledged with its id and product id. A message without one
        // sends nothing. Both count the latch down, so two runs take it from 2 to 0.
        Intent intent = new Intent().putExtra("google.message_id", "m1").putExtra("google.product_id", 5);
        CountDownLatch latch = new CountDownLatch(2);
        MessengerClient client = MessengerClient.getInstance(context);
        new DispatchTask(context, new ReceivedMessage(intent), latch, 14, 0).run();
        Bundle sent = client.requests.get(client.requests.size() - 1);
        assertEquals("m1", sent.getString("google.message_id"));
        assertEquals(5, sent.getInt("google.product_id"));
        int before = client.requests.size();
        new DispatchTask(context, new ReceivedMessage(new Intent()), latch, 14, 0).run();
        assertEquals(before, client.requests.size());
        assertEquals(0, latch.getCount());
    }

    /**
     * Records each lifecycle call in order; onCreate logs the saved k value, or null when no state
     * was given.
     */
    private static LifecycleCallback recorder(ArrayList<String> calls) {
        return new LifecycleCallback(null) {
            @Override public void onCreate(Bundle state) { calls.add("create:" + (state == null ? null : state.getString("k"))); }
            @Override public void onStart() { calls.add("start"); }
            @Override public void onResume() { calls.add("resume"); }
            @Override public void onStop() { calls.add("stop"); }
            @Override public void onDestroy() { calls.add("destroy"); }
        };
    }

    @Test
    public void replaysCallbackUpToPlatformFragmentState() {
        ArrayList<String> calls = new ArrayList<>();
        g1_2 fragment = new g1_2();
        // With fragment.b at 3 and a saved bundle under the key cb, onCreate receives that bundle
        // and the replay stops after resume.
        fragment.b = 3;
        fragment.c = new Bundle();
        Bundle saved = new Bundle();
        saved.putString("k", "v");
        fragment.c.putBundle("cb", saved);
        new DispatchTask(recorder(calls), "cb", fragment, 15, 0).run();
        assertEquals(Arrays.asList("create:v", "start", "resume"), calls);
    }

    @Test
    public void replaysCallbackUpToSupportFragmentState() {
        ArrayList<String> calls = new ArrayList<>();
        h1_2 fragment = new h1_2();
        // With i0 at 5 and no saved state, the replay runs all the way to destroy, and onCreate
        // gets null.
        fragment.i0 = 5;
        new DispatchTask(recorder(calls), "cb", fragment, 16, 0).run();
        assertEquals(Arrays.asList("create:null", "start", "resume", "stop", "destroy"), calls);
    }

    @Test
    public void asksInstallReferrerThenRefusesClientCall() throws Exception {
        ReferrerFetcher fetcher = new ReferrerFetcher(new MeasurementRuntime(new MeasurementLogger(), new WorkerThread(Thread.currentThread())));
        zzbz service = new zzbz();
        // The package name is sent to the referrer service, a null response is logged, and run()
        // then ends with the client-side IllegalStateException. With no service at all, the
        // uninitialized-service message is logged and the same exception type is thrown.
        DispatchTask ask = new DispatchTask(service, null, new InstallReferrerConnection(fetcher, "app.pkg"), 17, 0);
        assertEquals("Unexpected call on client side", assertThrows(IllegalStateException.class, ask::run).getMessage());
        assertEquals("app.pkg", service.requests.get(0).getString("package_name"));
        assertTrue(logged("Install Referrer Service returned a null response"));
        assertThrows(IllegalStateException.class, new DispatchTask(null, null, new InstallReferrerConnection(fetcher, "app.pkg"), 17, 0)::run);
        assertTrue(logged("Attempting to use Install Referrer Service while it is not initialized"));
    }

    @Test
    public void setsAndClearsConditionalProperty() {
        MeasurementServiceBinder binder = new MeasurementServiceBinder(new MeasurementEngine());
        // The property is stored under app id and name, app-1:tier. A second property with a null
        // value removes that entry.
        new DispatchTask(new ConditionalProperty(new UserAttribute("tier", "gold")), app, binder, 18, 0).run();
        assertEquals("gold", binder.engine.conditionalProperties.get("app-1:tier").userAttribute.getValue());
        new DispatchTask(new ConditionalProperty(new UserAttribute("tier", null)), app, binder, 18, 0).run();
        assertTrue(binder.engine.conditionalProperties.isEmpty());
    }

    /**
     * Builds an EventParcel with the given name, setting _cis only when campaignSource is not
     * null.
     */
    private static EventParcel event(String name, String campaignSource) {
        Bundle params = new Bundle();
        if (campaignSource != null) {
            params.putString("_cis", campaignSource);
        }
        return new EventParcel(name, new EventParams(params), "app", 1L);
    }

    @Test
    public void logsEventRenamingReferrerCampaigns() {
        MeasurementServiceBinder binder = new MeasurementServiceBinder(new MeasurementEngine());
        // A _cmp event whose _cis is referrer API is logged as _cmpx; other sources and other
        // events keep their names. Events are recorded as appId:name.
        new DispatchTask(event("_cmp", "referrer API"), app, binder, 19, 0).run();
        new DispatchTask(event("_cmp", "other"), app, binder, 19, 0).run();
        new DispatchTask(event("_e", null), app, binder, 19, 0).run();
        assertEquals(Arrays.asList("app-1:_cmpx", "app-1:_cmp", "app-1:_e"), binder.engine.events);
    }

    @Test
    public void scriptEditsAndCreatesEvents() {
        MeasurementServiceBinder binder = new MeasurementServiceBinder(new MeasurementEngine());
        zzb script = new zzb();
        // With a script registered for app.pkg, _s is logged under the renamed session_begin and
        // followed by welcome, while _e passes through unchanged.
        script.renames.put("session_start", "session_begin");
        script.followUps.put("session_start", "welcome");
        binder.engine.configStore.scriptConfigs.put("app.pkg", "script");
        binder.engine.configStore.evaluators.put("app.pkg", script);
        new DispatchTask(event("_s", null), app, binder, 19, 0).run();
        new DispatchTask(event("_e", null), app, binder, 19, 0).run();
        assertEquals(Arrays.asList("app-1:session_begin", "app-1:welcome", "app-1:_e"), binder.engine.events);
    }

    @Test
    public void logsEventWithAppIdAndSetsUserProperty() {
        MeasurementServiceBinder binder = new MeasurementServiceBinder(new MeasurementEngine());
        // Kind 20 logs under the explicit app id app-2 instead of the one in AppInfo. Of the three
        // user attributes only the string plan survives; age, set to 3 and then to null, is absent
        // at the end.
        new DispatchTask(event("_e", null), "app-2", binder, 20, 0).run();
        new DispatchTask(new UserAttribute("plan", "pro"), app, binder, 21, 0).run();
        new DispatchTask(new UserAttribute("age", 3L), app, binder, 21, 0).run();
        new DispatchTask(new UserAttribute("age", null), app, binder, 21, 0).run();
        assertEquals(Arrays.asList("app-2:_e"), binder.engine.events);
        assertEquals(Map.of("app-1:plan", "pro"), binder.engine.userProperties);
    }

    /**
     * Builds a ServiceClient whose analytics storage consent is granted or denied as asked.
     */
    private ServiceClient client(boolean granted) {
        ServiceClient client = new ServiceClient(new RemoteMeasurementService(), new MeasurementPrefs(context));
        client.getSettings().getConsent().analyticsStorage = granted;
        return client;
    }

    @Test
    public void appInstanceIdOnlyWithStorageConsent() {
        ServiceClient client = client(true);
        AtomicReference<String> id = new AtomicReference<>();
        // With consent, the id comes from the service and is also cached on the identity manager.
        // Without it, the reference is set to null, replacing old.
        new DispatchTask(id, app, client, 22, 0).run();
        assertEquals(client.service.instanceIds.get("app-1"), id.get());
        assertEquals(id.get(), client.getIdentityManager().cachedAppInstanceId);
        AtomicReference<String> denied = new AtomicReference<>("old");
        new DispatchTask(denied, app, client(false), 22, 0).run();
        assertNull(denied.get());
    }

    @Test
    public void appInstanceIdToReceiver() {
        ServiceClient client = client(true);
        ArrayList<String> answers = new ArrayList<>();
        // The receiver gets the same service id inside a Bundle under key r.
        new DispatchTask(app, (zzdo) b -> answers.add(b.getString("r")), client, 23, 0).run();
        assertEquals(Arrays.asList(client.service.instanceIds.get("app-1")), answers);
    }

    @Test
    public void sendsDefaultEventParameters() {
        ServiceClient client = client(true);
        Bundle params = new Bundle();
        params.putString("currency", "EUR");
        // Defaults are stored per app id. Once the service is cleared, the failed send is logged
        // rather than thrown.
        new DispatchTask(app, params, client, 24, 0).run();
        assertEquals("EUR", client.service.defaultParams.get("app-1").getString("currency"));
        client.service = null;
        new DispatchTask(app, params, client, 24, 0).run();
        assertTrue(logged("Failed to send default event parameters to service"));
    }

    @Test
    public void finishesUploadJob() {
        JobServiceCallback service = new JobServiceCallback();
        // Running the upload job finishes it on the callback exactly once.
        new DispatchTask(new UploadJobTask(service), new MeasurementLogger(), null, 25, 0).run();
        assertEquals(1, service.finished.size());
    }

    @Test
    public void sendsCrashReportAndResetsDropped() {
        // Sending completes the TaskCompletionSource with the same report and resets droppedCount
        // from 3 to 0.
        ReportQueue queue = new ReportQueue(6000000, 2, 4);
        queue.onDemandCounter.droppedCount.set(3);
        CrashReport report = new CrashReport("s1");
        TaskCompletionSource<Object> sent = new TaskCompletionSource<>();
        new DispatchTask(queue, report, sent).run();
        assertSame(report, sent.getTask().getResult());
        assertEquals(0, queue.onDemandCounter.droppedCount.get());
    }

    @Test
    public void setOnDisconnectQueuesUntilConnected() {
        RealtimeConnection connection = new RealtimeConnection();
        DatabaseRepo repo = new DatabaseRepo(connection, Runnable::run);
        ActionDispatcher owner = new ActionDispatcher(1, repo, new Path("/users/ada"));
        TaskPair queued = TaskUtils.newTaskPair();
        // The onDisconnect value is queued on the connection, the returned task stays incomplete,
        // and the connection is no longer idle.
        new DispatchTask(owner, NodeFactory.create("away", null), queued, 27).run();
        assertEquals("away", connection.onDisconnectQueue.get(0).data);
        assertFalse(((Task) queued.task).isComplete());
        assertFalse(connection.idle);
    }

    @Test
    public void rethrowsWithCause() {
        IllegalStateException cause = new IllegalStateException();
        // The given cause is wrapped in a RuntimeException that run() throws.
        RuntimeException thrown = assertThrows(RuntimeException.class, new DispatchTask("failed", cause, null, 28, 0)::run);
        assertSame(cause, thrown.getCause());
    }

    @Test
    public void releasesPooledResourceThenCompletes() {
        ResourcePool pool = new ResourcePool();
        PooledResource resource = new PooledResource();
        resource.inUse = true;
        Deferred done = new Deferred();
        // Releasing clears inUse, puts the resource at the head of available, and then completes
        // done.
        new DispatchTask(pool, resource, done, 29).run();
        assertFalse(resource.inUse);
        assertSame(resource, pool.available.peek());
        assertTrue(done.completed);
    }
}
