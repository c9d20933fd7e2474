/*
 * Runs one of many unrelated background jobs as a single Runnable. A constructor records an
 * integer kind and up to three argument objects, and run switches on kind, casts those objects to
 * the types that branch needs, then does the work. The branches cover font delivery,
 * handler-posted callbacks, worker start and finish, billing error replies, ad preference loading,
 * query-info caching, message acknowledgement, lifecycle replay, measurement event and property
 * forwarding, throttled crash report sending and realtime on-disconnect writes. Which argument
 * ends up in which field depends on the constructor, so whoever builds a task and the matching
 * case must agree on the layout. Kind 2 chains into kind 1 through a Handler, and any kind value
 * without its own case releases a pooled resource.
 */
package app.tasks2;

import app.tasks.BillingClient;
import app.tasks.BillingErrors;
import app.tasks.ResponseFactory;
import app.tasks.BillingLogger;
import app.tasks.BillingResult;
import tasks.WebViewMessenger;
import app.services.ActionDispatcher;
import app.crashlytics.MultiRoleHolder;
import snapshot.IndexedNode;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.work.impl.WorkDatabase;

import ads.AdLog;
import ads.AdSharedPreferenceManager;
import ads.WebViewHelper;

import adclient.AdClientConfig;

import adservices.AdServices;

import async.Deferred;

import callbacks.CallbackTask;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.g1_2;
import com.google.android.gms.common.api.internal.h1_2;
import com.google.android.gms.internal.ads.zzbej;
import com.google.android.gms.internal.ads.zzbmr;
import com.google.android.gms.internal.ads.zzbzx;
import com.google.android.gms.internal.ads.zzdui;
import com.google.android.gms.internal.ads.zzdul;
import com.google.android.gms.internal.measurement.zzad;
import com.google.android.gms.internal.measurement.zzb;
import com.google.android.gms.internal.measurement.zzbz;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.internal.play_billing.zzgh;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import connection.LinkState;
import connection.QueuedDisconnect;
import connection.RealtimeConnection;

import core.DataPath;
import core.DatabaseRepo;

import eventnames.EventNames;

import fonts.FontRequestCallback;

import functions.ValueConsumer;

import futures.SettableResult;

import listeners.BillingResultListener;

import messaging.CompletionListener;
import messaging.InlineExecutor;
import messaging.MessengerClient;
import messaging.ReceivedMessage;

import model.CrashReport;

import pool.PooledResource;
import pool.ResourcePool;

import promises.ListenableResult;

import queryinfo.CachedQueryInfo;
import queryinfo.QueryInfoCache;
import queryinfo.QueryInfoRequester;

import reports.ReportQueue;

import request.RequestSpec;
import request.RequestSpecBuilder;

import scheduler.ForegroundTracker;

import signals.QueryInfoCallback;
import signals.QueryInfoGenerator;

import specs.WorkSpecEntry;

import text.TypefaceReceiver;

import util.CommonUtils;

import view.CallbackRef;
import view.WriteCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

import measurement.AppInfo;
import measurement.ConditionalProperty;
import measurement.ConfigStore;
import measurement.EventParams;
import measurement.EventParcel;
import measurement.InstallReferrerConnection;
import measurement.LogChannel;
import measurement.MeasurementEngine;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementServiceBinder;
import measurement.MeasurementUtils;
import measurement.ReferrerFetcher;
import measurement.RemoteMeasurementService;
import measurement.ServiceClient;
import measurement.UserAttribute;
import measurement.WorkerThread;

import org.json.JSONException;
import org.json.JSONObject;

import work.UploadJobTask;
import work.WorkExecutionListener;
import work.WorkManagerHandle;
import work.WorkerRunner;

import workcore.WorkLogger;
import workcore.WorkResult;

/**
 * Runnable whose work is selected by {@code kind}; the three objects hold the inputs of that task.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run; values 0 through 28 have their own case and every other value
     * goes to releaseAndNotify. It is the only field that is not final.
     */
    public int kind;
    /**
     * The three argument slots are untyped, so a wrong object in a slot only shows up as a
     * ClassCastException when run reaches the cast for that kind.
     */
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * Builds a kind 13 task: run copies the action and every pair with non-empty text into the map
     * taken from the source, then hands the map back to the source.
     */
    public DispatchTask(zzdui source, String action, Pair[] pairs) {
        this.kind = 13;
        this.primary = source;
        this.secondary = action;
        this.tertiary = pairs;
    }

    /**
     * Builds a kind 10 task that loads the stored ad preferences into the manager from the given
     * context.
     */
    public DispatchTask(AdSharedPreferenceManager source, Context context) {
        this.kind = 10;
        this.primary = source;
        this.secondary = context;
        this.tertiary = "admob";
    }

    /**
     * Delegates to the rotating four-argument constructor, so the queue ends up in tertiary, the
     * report in primary and the completion source in secondary, which is the layout case 26 reads.
     */
    public DispatchTask(ReportQueue source, CrashReport crashEvent, TaskCompletionSource completionSource) {
        this(source, crashEvent, completionSource, 26);
    }

    /**
     * Rotates its arguments: the first goes to tertiary, the second to primary and the third to
     * secondary. For example, case 2 builds new DispatchTask(this, consumer, result, 1), which
     * leaves consumer in primary and result in secondary, exactly what case 1 reads.
     */
    public DispatchTask(Object source, Object secondary, Object tertiary, int kind) {
        this.kind = kind;
        this.tertiary = source;
        this.primary = secondary;
        this.secondary = tertiary;
    }

    /**
     * Keeps the arguments in the order given, unlike the four-argument form, so callers pick
     * whichever layout their case expects.
     */
    public DispatchTask(Object source, Object secondary, Object tertiary, int kind, int primaryMode) {
        this.kind = kind;
        this.primary = source;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Fills every cached preference field of the manager in primary from the private "admob"
     * preferences of the context in secondary. Each read passes the field's current value as its
     * default, so a missing key keeps the value already held in memory.
     */
    private final void loadPreferences() {
        AdSharedPreferenceManager adSharedPreferenceManager = (AdSharedPreferenceManager) this.primary;
        Context context = (Context) this.secondary;
        adSharedPreferenceManager.getClass();
        // The preferences object and its editor are obtained before the lock is taken; only the
        // assignment and reads happen under it.
        SharedPreferences internalPreferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = internalPreferences.edit();
        try {
            // All field writes and the closing onPreferencesLoaded call happen under the manager's
            // lock, so no code that also takes that lock can see a half-loaded set of fields.
            synchronized (adSharedPreferenceManager.lock) {
                adSharedPreferenceManager.sharedPreferences = internalPreferences;
                adSharedPreferenceManager.editor = editor;
                NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted();
                adSharedPreferenceManager.useHttps = adSharedPreferenceManager.sharedPreferences.getBoolean("use_https", adSharedPreferenceManager.useHttps);
                adSharedPreferenceManager.contentUrlOptedOut = adSharedPreferenceManager.sharedPreferences.getBoolean("content_url_opted_out", adSharedPreferenceManager.contentUrlOptedOut);
                adSharedPreferenceManager.contentUrlHashes = adSharedPreferenceManager.sharedPreferences.getString("content_url_hashes", adSharedPreferenceManager.contentUrlHashes);
                adSharedPreferenceManager.gadIdless = adSharedPreferenceManager.sharedPreferences.getBoolean("gad_idless", adSharedPreferenceManager.gadIdless);
                adSharedPreferenceManager.contentVerticalOptedOut = adSharedPreferenceManager.sharedPreferences.getBoolean("content_vertical_opted_out", adSharedPreferenceManager.contentVerticalOptedOut);
                adSharedPreferenceManager.contentVerticalHashes = adSharedPreferenceManager.sharedPreferences.getString("content_vertical_hashes", adSharedPreferenceManager.contentVerticalHashes);
                adSharedPreferenceManager.versionCode = adSharedPreferenceManager.sharedPreferences.getInt("version_code", adSharedPreferenceManager.versionCode);
                // The stored app settings are skipped only when both flag checks return true. In
                // that case a new zzbzx is built instead of reading app_settings_json and
                // app_settings_last_update_ms.
                boolean ignoreStoredSettings = ((Boolean) zzbej.zzg.zze()).booleanValue();
                AdClientConfig clientConfig = AdClientConfig.instance;
                if (ignoreStoredSettings && clientConfig.flags.zze()) {
                    adSharedPreferenceManager.appSettings = new zzbzx("", 0L);
                } else {
                    adSharedPreferenceManager.appSettings = new zzbzx(adSharedPreferenceManager.sharedPreferences.getString("app_settings_json", adSharedPreferenceManager.appSettings.zzc()), adSharedPreferenceManager.sharedPreferences.getLong("app_settings_last_update_ms", adSharedPreferenceManager.appSettings.zza()));
                }
                adSharedPreferenceManager.appLastBackgroundTimeMs = adSharedPreferenceManager.sharedPreferences.getLong("app_last_background_time_ms", adSharedPreferenceManager.appLastBackgroundTimeMs);
                adSharedPreferenceManager.requestInSessionCount = adSharedPreferenceManager.sharedPreferences.getInt("request_in_session_count", adSharedPreferenceManager.requestInSessionCount);
                adSharedPreferenceManager.firstAdRequestTimeMs = adSharedPreferenceManager.sharedPreferences.getLong("first_ad_req_time_ms", adSharedPreferenceManager.firstAdRequestTimeMs);
                adSharedPreferenceManager.neverPoolSlots = adSharedPreferenceManager.sharedPreferences.getStringSet("never_pool_slots", adSharedPreferenceManager.neverPoolSlots);
                adSharedPreferenceManager.displayCutout = adSharedPreferenceManager.sharedPreferences.getString("display_cutout", adSharedPreferenceManager.displayCutout);
                adSharedPreferenceManager.appMeasurementNpa = adSharedPreferenceManager.sharedPreferences.getInt("app_measurement_npa", adSharedPreferenceManager.appMeasurementNpa);
                adSharedPreferenceManager.sdAppMeasureNpa = adSharedPreferenceManager.sharedPreferences.getInt("sd_app_measure_npa", adSharedPreferenceManager.sdAppMeasureNpa);
                adSharedPreferenceManager.sdAppMeasureNpaTimestamp = adSharedPreferenceManager.sharedPreferences.getLong("sd_app_measure_npa_ts", adSharedPreferenceManager.sdAppMeasureNpaTimestamp);
                adSharedPreferenceManager.inspectorInfo = adSharedPreferenceManager.sharedPreferences.getString("inspector_info", adSharedPreferenceManager.inspectorInfo);
                adSharedPreferenceManager.linkedDevice = adSharedPreferenceManager.sharedPreferences.getBoolean("linked_device", adSharedPreferenceManager.linkedDevice);
                adSharedPreferenceManager.linkedAdUnit = adSharedPreferenceManager.sharedPreferences.getString("linked_ad_unit", adSharedPreferenceManager.linkedAdUnit);
                adSharedPreferenceManager.inspectorUiStorage = adSharedPreferenceManager.sharedPreferences.getString("inspector_ui_storage", adSharedPreferenceManager.inspectorUiStorage);
                adSharedPreferenceManager.tcString = adSharedPreferenceManager.sharedPreferences.getString("IABTCF_TCString", adSharedPreferenceManager.tcString);
                adSharedPreferenceManager.hasConsentForCookies = adSharedPreferenceManager.sharedPreferences.getInt("gad_has_consent_for_cookies", adSharedPreferenceManager.hasConsentForCookies);
                try {
                    // A missing key parses as the empty object "{}". Malformed JSON only logs a
                    // warning and leaves nativeAdvancedSettings as it was.
                    adSharedPreferenceManager.nativeAdvancedSettings = new JSONObject(adSharedPreferenceManager.sharedPreferences.getString("native_advanced_settings", "{}"));
                } catch (JSONException e) {
                    AdLog.warn("Could not convert native advanced settings to json object", e);
                }
                // Runs while the lock is still held, after every field has been assigned.
                adSharedPreferenceManager.onPreferencesLoaded();
            }
        } catch (Throwable error) {
            AdServices.instance.exceptionReporter.zzw(error, "AdSharedPreferenceManagerImpl.initializeOnBackgroundThread");
            AdLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", error);
        }
    }

    /**
     * Fetches the app instance id into the AtomicReference in primary, using the AppInfo in
     * secondary and the client in tertiary. It runs while holding the reference's monitor and
     * calls notify in a finally block, so a thread waiting on that reference is woken after
     * success, after consent denial and after a RemoteException alike.
     */
    private final void fetchAppInstanceId() {
        synchronized (this.primary) {
            try {
                try {
                    // With analytics storage consent, the id is requested from the bound service,
                    // and a non-null result is cached by the identity manager and also stored in
                    // settings. Without consent, the cache, the setting and the reference are all
                    // set to null.
                    if (((ServiceClient) this.tertiary).getSettings().getConsent().isAnalyticsStorageGranted()) {
                        ServiceClient client = (ServiceClient) this.tertiary;
                        RemoteMeasurementService remoteService = client.service;
                        // When no service is bound, only an error is logged, and the reference
                        // keeps whatever value it held before.
                        if (remoteService == null) {
                            client.getLogger().error.log("Failed to get app instance id");
                        } else {
                            CommonUtils.checkNotNull((AppInfo) this.secondary);
                            ((AtomicReference) this.primary).set(remoteService.getAppInstanceId((AppInfo) this.secondary));
                            String appInstanceId = (String) ((AtomicReference) this.primary).get();
                            if (appInstanceId != null) {
                                ((ServiceClient) this.tertiary).getIdentityManager().cacheAppInstanceId(appInstanceId);
                                ((ServiceClient) this.tertiary).getSettings().appInstanceId.set(appInstanceId);
                            }
                            ((ServiceClient) this.tertiary).onServiceCallSucceeded();
                        }
                    } else {
                        ((ServiceClient) this.tertiary).getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                        ((ServiceClient) this.tertiary).getIdentityManager().cacheAppInstanceId(null);
                        ((ServiceClient) this.tertiary).getSettings().appInstanceId.set(null);
                        ((AtomicReference) this.primary).set(null);
                    }
                } catch (RemoteException e) {
                    ((ServiceClient) this.tertiary).getLogger().error.logValue("Failed to get app instance id", e);
                }
            } finally {
                ((AtomicReference) this.primary).notify();
            }
        }
    }

    /**
     * Default branch: returns the pooled resource in primary to the pool in tertiary while holding
     * the pool's global lock. It then completes the Deferred in secondary with null after the lock
     * is released, so whatever continues from the Deferred does not run under that lock.
     */
    private void releaseAndNotify() {
        synchronized (ResourcePool.lock) {
            ResourcePool.release((ResourcePool) this.tertiary, (PooledResource) this.primary);
        }
        ((Deferred) this.secondary).complete(null);
    }

    @Override // java.lang.Runnable
    public final void run() {
        // bundle and productId start as null so that cases 14, 15 and 16 can leave them unset when
        // the optional data is absent.
        int taskKind = this.kind;
        Bundle bundle = null;
        Integer productId = null;
        switch (taskKind) {
            case 0:
                // The typeface is delivered only if the callback still has a target; otherwise it
                // is dropped silently.
                FontRequestCallback fontCallback = (FontRequestCallback) this.primary;
                Typeface typeface = (Typeface) this.secondary;
                TypefaceReceiver receiver = (TypefaceReceiver) fontCallback.target;
                if (receiver != null) {
                    receiver.onTypefaceRetrieved(typeface);
                    break;
                }
                break;
            // Second half of the kind 2 chain: it hands the computed value in secondary to the
            // consumer in primary on the Handler's thread.
            case 1:
                ((ValueConsumer) this.primary).accept(this.secondary);
                break;
            // Runs the Callable on the current thread. Any exception is swallowed and leaves
            // result as null, so the consumer receives null on failure. The result is then posted
            // to the Handler as a kind 1 task.
            case 2:
                Object result = null;
                try {
                    result = ((Callable) this.primary).call();
                } catch (Exception ignored) {
                }
                ValueConsumer consumer = (ValueConsumer) this.secondary;
                ((Handler) this.tertiary).post(new DispatchTask(this, consumer, result, 1));
                break;
            case 3:
                // Defaults to true, so the listener is told to reschedule when the result future
                // is interrupted or fails.
                boolean needsReschedule = true;
                try {
                    needsReschedule = ((Boolean) ((ListenableResult) this.tertiary).get()).booleanValue();
                } catch (InterruptedException | ExecutionException ignored) {
                }
                ((WorkExecutionListener) this.primary).onWorkExecuted((String) this.secondary, needsReschedule);
                break;
            // Waits on the prerequisite future in primary before starting the worker. A failure of
            // that wait or of startWork, including any Throwable, is stored as the exception of
            // the future in secondary.
            case 4:
                SettableResult workFuture = (SettableResult) this.secondary;
                WorkerRunner runner = (WorkerRunner) this.tertiary;
                // The value of this get is ignored; it only blocks until the prerequisite future
                // completes, and it throws if that future failed.
                try {
                    ((ListenableResult) this.primary).get();
                    WorkLogger.get().debug(WorkerRunner.TAG, String.format("Starting work for %s", runner.workSpec.workerClassName));
                    runner.innerFuture = runner.worker.startWork();
                    workFuture.setFuture(runner.innerFuture);
                } catch (Throwable error) {
                    workFuture.setException(error);
                }
                break;
            // Collects the worker's result from the future in primary and records it on the
            // runner. A null result, a cancellation or an exception is only logged and leaves
            // runner2.result unchanged.
            case 5:
                String workDescription = (String) this.secondary;
                WorkerRunner runner2 = (WorkerRunner) this.tertiary;
                try {
                    try {
                        WorkResult workResult = (WorkResult) ((SettableResult) this.primary).get();
                        if (workResult != null) {
                            WorkLogger.get().debug(WorkerRunner.TAG, String.format("%s returned a %s result.", runner2.workSpec.workerClassName, workResult));
                            runner2.result = workResult;
                        } else {
                            WorkLogger.get().error(WorkerRunner.TAG, String.format("%s returned a null result. Treating it as a failure.", runner2.workSpec.workerClassName));
                        }
                    } catch (CancellationException e) {
                        WorkLogger.get().info(WorkerRunner.TAG, String.format("%s was cancelled", workDescription), e);
                    } catch (InterruptedException | ExecutionException e) {
                        WorkLogger.get().error(WorkerRunner.TAG, String.format("%s failed because it threw an exception/error", workDescription), e);
                    }
                } finally {
                    // Runs in finally, so the runner is told the work finished on every path,
                    // including cancellation and failure.
                    runner2.onWorkFinished();
                }
                break;
            case 6:
                // Uses the String in secondary as the key for both this lookup and workSpecsById.
                // A null entry or one without constraints is not tracked.
                WorkSpecEntry workSpec = ((WorkDatabase) this.primary).n().l((String) this.secondary);
                // Under the tracker's lock the spec is added to the map and the list, and then the
                // whole list is passed to the constraints tracker, so the tracker always receives
                // the complete current set.
                if (workSpec != null && workSpec.hasConstraints()) {
                    synchronized (((ForegroundTracker) this.tertiary).lock) {
                        ((ForegroundTracker) this.tertiary).workSpecsById.put((String) this.secondary, workSpec);
                        ((ForegroundTracker) this.tertiary).trackedWorkSpecs.add(workSpec);
                        ((ForegroundTracker) this.tertiary).constraintsTracker.replace(((ForegroundTracker) this.tertiary).trackedWorkSpecs);
                    }
                    break;
                }
                break;
            // Starts the work named by secondary on the handle's processor, passing the holder in
            // tertiary.
            case 7:
                ((WorkManagerHandle) this.primary).processor.startWork((String) this.secondary, (MultiRoleHolder) this.tertiary);
                break;
            case 8:
                BillingClient billingClient = (BillingClient) this.primary;
                BillingResultListener resultListener = (BillingResultListener) this.secondary;
                BillingLogger logger = billingClient.billingListener;
                // Always answers the listener with the fixed error result from BillingErrors;
                // before that it logs an event built from that result through the client's billing
                // listener.
                BillingResult errorResult = BillingErrors.errorResult;
                zzgh logEvent = ResponseFactory.createEvent(24, 4, errorResult);
                ((MultiRoleHolder) logger).logBillingEvent(logEvent);
                resultListener.onResult(errorResult);
                break;
            case 9:
                WebViewMessenger messenger = (WebViewMessenger) this.primary;
                String message = (String) this.secondary;
                Map messageParams = (Map) this.tertiary;
                zzbmr jsEngine = messenger.webView;
                // When the messenger has no webView, the message and parameters are dropped
                // without any notice.
                if (jsEngine != null) {
                    jsEngine.zzd(message, messageParams);
                    break;
                }
                break;
            case 10:
                loadPreferences();
                break;
            // Records in extras whether third-party cookies are accepted for the requester's
            // webView, then generates query info from a request that carries those extras as AdMob
            // network extras. The flag is false when no CookieManager is available, and the
            // caller's Bundle is changed in place.
            case 11:
                QueryInfoRequester requester = (QueryInfoRequester) this.primary;
                Bundle extras = (Bundle) this.secondary;
                QueryInfoCallback callback = (QueryInfoCallback) this.tertiary;
                requester.getClass();
                WebViewHelper webViewHelper = AdServices.instance.webViewHelper;
                Context context = requester.context;
                CookieManager cookieManager = webViewHelper.getCookieManager();
                boolean acceptsCookies = false;
                if (cookieManager != null) {
                    acceptsCookies = cookieManager.acceptThirdPartyCookies(requester.webView);
                }
                extras.putBoolean("accept_3p_cookie", acceptsCookies);
                QueryInfoGenerator.generate(context, new RequestSpec(new RequestSpecBuilder().addNetworkExtras(extras, AdMobAdapter.class)), callback);
                break;
            // Serves a query-info request from the cache in primary. The cache is keyed by whether
            // third-party cookies are accepted for the target in secondary, and any target that is
            // not a WebView uses the false key.
            case 12:
                QueryInfoCache cache = (QueryInfoCache) this.primary;
                Pair pair = (Pair) this.tertiary;
                cache.getClass();
                Object target = this.secondary;
                boolean acceptsCookies2 = false;
                if (target instanceof WebView) {
                    CookieManager cookieManager2 = AdServices.instance.webViewHelper.getCookieManager();
                    if (cookieManager2 != null) {
                        acceptsCookies2 = cookieManager2.acceptThirdPartyCookies((WebView) target);
                    }
                }
                HashMap cachedEntries = cache.cachedEntries;
                Boolean cookieKey = Boolean.valueOf(acceptsCookies2);
                CachedQueryInfo entry = (CachedQueryInfo) cachedEntries.get(cookieKey);
                // An entry is delivered at once only if its expiry time is still after the current
                // wall-clock time. An expired entry is not removed here; the request simply joins
                // the pending list.
                if (entry != null) {
                    AdServices.instance.clock.getClass();
                    // For example, an entry with expiryTimeMs of 1000 is delivered when
                    // currentTimeMillis returns 999 and queued when it returns 1000.
                    if (entry.expiryTimeMs > System.currentTimeMillis()) {
                        cache.deliver(entry, pair, true);
                        break;
                    }
                }
                // The pending list for a key is created the first time a request is queued for it.
                // Requests are appended in arrival order, and duplicate pairs are kept.
                HashMap pendingRequests = cache.pendingRequests;
                List pending = (List) pendingRequests.get(cookieKey);
                if (pending == null) {
                    pending = new ArrayList();
                    pendingRequests.put(cookieKey, pending);
                }
                pending.add(pair);
                break;
            // Builds a detail map from the source in primary, adds the action if it is not empty,
            // and adds each pair only when both of its strings are non-empty. Later pairs
            // overwrite earlier ones that share a key.
            case 13:
                zzdul reporter = (zzdui) this.primary;
                String action = (String) this.secondary;
                Pair[] pairs = (Pair[]) this.tertiary;
                Map details = reporter.zzc();
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(action)) {
                    details.put("action", action);
                }
                // A pair with a null or empty first or second value is skipped rather than written
                // with a partial key or value.
                for (Pair pair2 : pairs) {
                    String first = (String) pair2.first;
                    String second = (String) pair2.second;
                    if (!TextUtils.isEmpty(first) && !TextUtils.isEmpty(second)) {
                        details.put(first, second);
                    }
                }
                reporter.zzf(details);
                break;
            case 14:
                Task task = null;
                ReceivedMessage receivedMessage = (ReceivedMessage) this.secondary;
                Intent intent = receivedMessage.intent;
                // The message id is read from "google.message_id" and falls back to "message_id"
                // when that extra is absent. Without an id no request is sent and an already
                // completed Task with a null result is used instead.
                String messageId = intent.getStringExtra("google.message_id");
                if (TextUtils.isEmpty(messageId == null ? intent.getStringExtra("message_id") : messageId)) {
                    task = Tasks.forResult(null);
                } else {
                    Bundle requestBundle = new Bundle();
                    Intent intent2 = receivedMessage.intent;
                    String requestMessageId = intent2.getStringExtra("google.message_id");
                    requestBundle.putString("google.message_id", requestMessageId == null ? intent2.getStringExtra("message_id") : requestMessageId);
                    Intent intent3 = receivedMessage.intent;
                    // The product id is sent only when the intent actually carries the extra, so
                    // the default of 0 never reaches the request.
                    if (intent3.hasExtra("google.product_id")) {
                        productId = Integer.valueOf(intent3.getIntExtra("google.product_id", 0));
                    }
                    if (productId != null) {
                        requestBundle.putInt("google.product_id", productId.intValue());
                    }
                    Context context2 = (Context) this.primary;
                    requestBundle.putBoolean("supports_message_handled", true);
                    // Sends a request of type 2 that carries the message id, the optional product
                    // id and supports_message_handled set to true.
                    task = MessengerClient.getInstance(context2).sendRequest(2, requestBundle);
                }
                // In both branches the latch in tertiary is given to a completion listener that
                // runs on the inline executor when the task completes.
                CountDownLatch countDownLatch = (CountDownLatch) this.tertiary;
                task.addOnCompleteListener(InlineExecutor.instance, new CompletionListener(countDownLatch, 0));
                break;
            // Replays lifecycle callbacks on the callback in primary up to the level held in the
            // g1_2 object in tertiary. Each threshold adds one more call, in order. For example, a
            // value of 3 produces onCreate, onStart and onResume, and a value of 0 produces
            // nothing.
            case 15:
                Object fragment = this.tertiary;
                g1_2 lifecycleFragment = (g1_2) fragment;
                // onCreate gets the saved bundle stored under the key in secondary, or null when
                // no saved state exists.
                if (lifecycleFragment.b > 0) {
                    LifecycleCallback lifecycleCallback = (LifecycleCallback) this.primary;
                    Bundle savedState = ((g1_2) fragment).c;
                    if (savedState != null) {
                        bundle = savedState.getBundle((String) this.secondary);
                    }
                    lifecycleCallback.onCreate(bundle);
                }
                if (((g1_2) this.tertiary).b >= 2) {
                    ((LifecycleCallback) this.primary).onStart();
                }
                if (((g1_2) this.tertiary).b >= 3) {
                    ((LifecycleCallback) this.primary).onResume();
                }
                if (((g1_2) this.tertiary).b >= 4) {
                    ((LifecycleCallback) this.primary).onStop();
                }
                if (((g1_2) this.tertiary).b >= 5) {
                    ((LifecycleCallback) this.primary).onDestroy();
                    break;
                }
                break;
            // Same cumulative replay as case 15, reading the level and the saved state from the
            // h1_2 object instead. For example, a value of 5 runs all five callbacks from onCreate
            // to onDestroy.
            case 16:
                Object fragment2 = this.tertiary;
                h1_2 lifecycleFragment2 = (h1_2) fragment2;
                if (lifecycleFragment2.i0 > 0) {
                    LifecycleCallback lifecycleCallback2 = (LifecycleCallback) this.primary;
                    Bundle savedState2 = ((h1_2) fragment2).j0;
                    if (savedState2 != null) {
                        bundle = savedState2.getBundle((String) this.secondary);
                    }
                    lifecycleCallback2.onCreate(bundle);
                }
                if (((h1_2) this.tertiary).i0 >= 2) {
                    ((LifecycleCallback) this.primary).onStart();
                }
                if (((h1_2) this.tertiary).i0 >= 3) {
                    ((LifecycleCallback) this.primary).onResume();
                }
                if (((h1_2) this.tertiary).i0 >= 4) {
                    ((LifecycleCallback) this.primary).onStop();
                }
                if (((h1_2) this.tertiary).i0 >= 5) {
                    ((LifecycleCallback) this.primary).onDestroy();
                    break;
                }
                break;
            // Requests the install referrer for the connection's package through the service in
            // primary. checkOnWorkerThread is called on the measurement worker thread before the
            // service is used.
            case 17:
                InstallReferrerConnection referrerConnection = (InstallReferrerConnection) this.tertiary;
                ReferrerFetcher referrerFetcher = referrerConnection.referrerFetcher;
                String packageName = referrerConnection.packageName;
                zzbz referrerService = (zzbz) this.primary;
                MeasurementRuntime runtime = referrerFetcher.runtime;
                WorkerThread workerThread = runtime.workerThread;
                MeasurementRuntime.ensureInitialized(workerThread);
                workerThread.checkOnWorkerThread();
                MeasurementLogger measurementLogger = runtime.logger;
                // Without a service only a warning is logged. With one, a null response or any
                // exception from the request is logged as an error instead of being propagated.
                if (referrerService != null) {
                    Bundle referrerRequest = new Bundle();
                    referrerRequest.putString("package_name", packageName);
                    try {
                        if (referrerService.zza(referrerRequest) == null) {
                            MeasurementRuntime.ensureInitialized(measurementLogger);
                            measurementLogger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementRuntime.ensureInitialized(measurementLogger);
                        measurementLogger.error.logValue("Exception occurred while retrieving the Install Referrer", e.getMessage());
                    }
                } else {
                    MeasurementRuntime.ensureInitialized(measurementLogger);
                    measurementLogger.warn.log("Attempting to use Install Referrer Service while it is not initialized");
                }
                WorkerThread workerThread2 = referrerFetcher.runtime.workerThread;
                MeasurementRuntime.ensureInitialized(workerThread2);
                workerThread2.checkOnWorkerThread();
                throw new IllegalStateException("Unexpected call on client side");
            // A null user-attribute value means the conditional property is cleared; any other
            // value sets it. The engine is prepared first in both cases.
            case 18:
                MeasurementServiceBinder propertyBinder = (MeasurementServiceBinder) this.tertiary;
                propertyBinder.engine.prepare();
                ConditionalProperty conditionalProperty = (ConditionalProperty) this.primary;
                if (conditionalProperty.userAttribute.getValue() == null) {
                    propertyBinder.engine.clearConditionalProperty(conditionalProperty, (AppInfo) this.secondary);
                } else {
                    propertyBinder.engine.setConditionalProperty(conditionalProperty, (AppInfo) this.secondary);
                }
                break;
            // Logs the event in primary for the app in secondary. A script configuration for the
            // package, when one exists, may edit the event, swallow it in favour of its own
            // logging, or add extra events.
            case 19:
                MeasurementServiceBinder eventBinder = (MeasurementServiceBinder) this.tertiary;
                EventParcel event = (EventParcel) this.primary;
                // campaign events that came from the install referrer are renamed so they are not counted twice
                boolean filtered;
                if ("_cmp".equals(event.name)) {
                    EventParams campaignParams = event.params;
                    if (campaignParams != null && campaignParams.bundle.size() != 0) {
                        String campaignSource = campaignParams.bundle.getString("_cis");
                        filtered = "referrer broadcast".equals(campaignSource) || "referrer API".equals(campaignSource);
                    } else {
                        filtered = false;
                    }
                } else {
                    filtered = false;
                }
                // A filtered campaign event keeps its params, origin and timestamp; only its name
                // changes to "_cmpx".
                if (filtered) {
                    MeasurementLogger filterLogger = eventBinder.engine.getLogger();
                    String eventText = event.toString();
                    filterLogger.debug.logValue("Event has been filtered ", eventText);
                    event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                }
                // The name is captured after any "_cmpx" rename but before script editing, so
                // every later log line uses this name even when the script changes the event.
                String eventName = event.name;
                AppInfo appInfo = (AppInfo) this.secondary;
                MeasurementEngine engine = eventBinder.engine;
                ConfigStore configStore = engine.configStore;
                MeasurementUtils utils = engine.utils;
                MeasurementEngine.ensureRegistered(configStore);
                // Without a script configuration for the package, or with a configuration whose
                // evaluator is not loaded, the event goes straight to the final logEvent below.
                if (configStore.hasScriptConfig(appInfo.packageName)) {
                    LogChannel verboseChannel = engine.getLogger().verbose;
                    String appPackage = appInfo.packageName;
                    verboseChannel.logValue("EES config found for", appPackage);
                    ConfigStore loadedConfigStore = engine.configStore;
                    MeasurementEngine.ensureRegistered(loadedConfigStore);
                    zzb evaluator = null;
                    // An empty package name skips the evaluator lookup and is treated the same as
                    // a missing evaluator.
                    if (!TextUtils.isEmpty(appPackage)) {
                        evaluator = (zzb) loadedConfigStore.evaluators.get(appPackage);
                    }
                    if (evaluator == null) {
                        engine.getLogger().verbose.logValue("EES not loaded for", appPackage);
                    } else {
                        boolean applied = false;
                        // applied stays false when evaluation throws zzc, so an evaluation error
                        // falls through to "not applied" and the unchanged event is logged
                        // normally.
                        try {
                            MeasurementEngine.ensureRegistered(utils);
                            HashMap eventParameters = MeasurementUtils.toParameterMap(event.params.copyBundle(), true);
                            String mappedName = CommonUtils.mapName(eventName, EventNames.sourceNames, EventNames.targetNames);
                            // The script sees the mapped name when the name is found in the
                            // source-to-target table, and the original name otherwise.
                            String scriptEventName = mappedName == null ? eventName : mappedName;
                            applied = evaluator.zza(new zzad(scriptEventName, event.timestamp, eventParameters));
                        } catch (zzc e) {
                            engine.getLogger().error.logValues(appInfo.appId, "EES error. appId, eventName", eventName);
                        }
                        // When the script applies, this block does all the logging for the event
                        // and then breaks, so the final logEvent below is skipped and the event is
                        // not logged twice.
                        if (applied) {
                            // When the evaluator reports an edit, the logged event is rebuilt from
                            // the evaluator's output instead of the original parcel.
                            if (evaluator.zzd()) {
                                engine.getLogger().verbose.logValue("EES edited event", eventName);
                                MeasurementEngine.ensureRegistered(utils);
                                event = MeasurementUtils.toEventParcel(evaluator.zza().zzb());
                            }
                            MeasurementEngine appliedEngine = eventBinder.engine;
                            appliedEngine.prepare();
                            appliedEngine.logEvent(event, appInfo);
                            // Events created by the script are logged after the main event, one by
                            // one in the order the evaluator returns them, each for the same app.
                            if (evaluator.zzc()) {
                                for (zzad createdEvent : evaluator.zza().zzc()) {
                                    MeasurementLogger createdLogger = engine.getLogger();
                                    String createdName = createdEvent.zzb();
                                    createdLogger.verbose.logValue("EES logging created event", createdName);
                                    MeasurementEngine.ensureRegistered(utils);
                                    EventParcel createdParcel = MeasurementUtils.toEventParcel(createdEvent);
                                    MeasurementEngine createdEngine = eventBinder.engine;
                                    createdEngine.prepare();
                                    createdEngine.logEvent(createdParcel, appInfo);
                                }
                            }
                            break;
                        }
                        // Reached when the script ran but did not apply; control continues to the
                        // final logEvent with the event unchanged.
                        engine.getLogger().verbose.logValue("EES was not applied to event", eventName);
                    }
                }
                MeasurementEngine finalEngine = eventBinder.engine;
                finalEngine.prepare();
                finalEngine.logEvent(event, appInfo);
                break;
            // Logs the event in primary under the app id string in secondary instead of a full
            // AppInfo.
            case 20:
                MeasurementServiceBinder appIdBinder = (MeasurementServiceBinder) this.tertiary;
                appIdBinder.engine.prepare();
                appIdBinder.engine.logEventWithAppId((EventParcel) this.primary, (String) this.secondary);
                break;
            case 21:
                MeasurementServiceBinder attributeBinder = (MeasurementServiceBinder) this.tertiary;
                attributeBinder.engine.prepare();
                UserAttribute userAttribute = (UserAttribute) this.primary;
                // A null value clears the user property by name; otherwise the whole attribute is
                // stored. The engine is prepared first in both cases.
                if (userAttribute.getValue() == null) {
                    attributeBinder.engine.clearUserProperty(userAttribute.name, (AppInfo) this.secondary);
                } else {
                    attributeBinder.engine.setUserProperty(userAttribute, (AppInfo) this.secondary);
                }
                break;
            // Variant that fills a shared AtomicReference and notifies its waiter; case 23 returns
            // the id through a separate handle instead.
            case 22:
                fetchAppInstanceId();
                break;
            case 23:
                ServiceClient instanceIdClient = (ServiceClient) this.tertiary;
                // Starts as null and is passed to returnString in finally, so the handle in
                // secondary always gets an answer: the id on success, and null when consent is
                // denied, no service is bound, the service returns null or a RemoteException
                // occurs.
                String appInstanceId = null;
                try {
                    if (instanceIdClient.getSettings().getConsent().isAnalyticsStorageGranted()) {
                        ServiceClient connectedClient = (ServiceClient) this.tertiary;
                        RemoteMeasurementService remoteService = connectedClient.service;
                        if (remoteService == null) {
                            connectedClient.getLogger().error.log("Failed to get app instance id");
                        } else {
                            CommonUtils.checkNotNull((AppInfo) this.primary);
                            appInstanceId = remoteService.getAppInstanceId((AppInfo) this.primary);
                            if (appInstanceId != null) {
                                ((ServiceClient) this.tertiary).getIdentityManager().cacheAppInstanceId(appInstanceId);
                                ((ServiceClient) this.tertiary).getSettings().appInstanceId.set(appInstanceId);
                            }
                            ((ServiceClient) this.tertiary).onServiceCallSucceeded();
                        }
                    } else {
                        ((ServiceClient) this.tertiary).getLogger().info.log("Analytics storage consent denied; will not get app instance id");
                        ((ServiceClient) this.tertiary).getIdentityManager().cacheAppInstanceId(null);
                        ((ServiceClient) this.tertiary).getSettings().appInstanceId.set(null);
                    }
                } catch (RemoteException e) {
                    ((ServiceClient) this.tertiary).getLogger().error.logValue("Failed to get app instance id", e);
                } finally {
                    ((ServiceClient) this.tertiary).getUtils().returnString(appInstanceId, (zzdo) this.secondary);
                }
                break;
            // Sends the default event parameter Bundle in secondary to the bound service for the
            // app in primary. With no service, or on a RemoteException, only an error is logged
            // and the parameters are not sent.
            case 24:
                ServiceClient paramsClient = (ServiceClient) this.tertiary;
                RemoteMeasurementService paramsService = paramsClient.service;
                if (paramsService == null) {
                    paramsClient.getLogger().error.log("Failed to send default event parameters to service");
                    break;
                } else {
                    try {
                        CommonUtils.checkNotNull((AppInfo) this.primary);
                        paramsService.setDefaultEventParameters((Bundle) this.secondary, (AppInfo) this.primary);
                        break;
                    } catch (RemoteException e) {
                        ((ServiceClient) this.tertiary).getLogger().error.logValue("Failed to send default event parameters to service", e);
                        break;
                    }
                }
            // Logs that the last upload request was processed, then finishes the job with the
            // parameters in tertiary through the upload job's callback.
            case 25:
                UploadJobTask uploadJob = (UploadJobTask) this.primary;
                MeasurementLogger jobLogger = (MeasurementLogger) this.secondary;
                JobParameters jobParameters = (JobParameters) this.tertiary;
                uploadJob.getClass();
                jobLogger.verbose.log("AppMeasurementJobService processed last upload request.");
                uploadJob.callback.finishJob(jobParameters);
                break;
            // Sends the crash report and then throttles the sending thread. The sleep is base
            // raised to calcStep's value times 60000 divided by ratePerMinute milliseconds, and
            // never more than one hour.
            case 26:
                ReportQueue reportQueue = (ReportQueue) this.tertiary;
                CrashReport crashReport = (CrashReport) this.primary;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.secondary;
                reportQueue.sendReport(crashReport, taskCompletionSource);
                // The dropped counter is reset to 0 right after each send, before the delay is
                // worked out.
                reportQueue.onDemandCounter.droppedCount.set(0);
                double baseDelay = 60000.0d / reportQueue.ratePerMinute;
                double step = reportQueue.calcStep();
                // For example, with ratePerMinute 10 the base delay is 6000 ms; with base 2 and
                // step 3 the delay is 8 × 6000 = 48000 ms, logged as "48.00 s". Any product above
                // 3600000 ms is cut down to 3600000.
                double delay = Math.min(3600000.0d, Math.pow(reportQueue.base, step) * baseDelay);
                String delayMessage = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0d)) + " s for report: " + crashReport.sessionId;
                if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                    Log.d("FirebaseCrashlytics", delayMessage, null);
                }
                try {
                    // Blocks the thread running this task for the whole delay. An interrupt ends
                    // the wait early and is swallowed without restoring the interrupt flag.
                    Thread.sleep((long) delay);
                    break;
                } catch (InterruptedException ignored) {
                    break;
                }
            // Registers an on-disconnect write of the node's value at the dispatcher's path. The
            // value is read with getValue(true), and a CallbackTask reports the outcome to the
            // write callback in secondary.
            case 27:
                ActionDispatcher actionDispatcher = (ActionDispatcher) this.tertiary;
                DatabaseRepo repo = (DatabaseRepo) actionDispatcher.first;
                DataPath path = (DataPath) actionDispatcher.second;
                IndexedNode indexedNode = (IndexedNode) this.primary;
                WriteCallback writeCallback = ((CallbackRef) this.secondary).callback;
                RealtimeConnection realtimeConnection = repo.connection;
                ArrayList segments = path.toSegments();
                Object value = indexedNode.getValue(true);
                CallbackTask callbackTask = new CallbackTask(repo, path, indexedNode, writeCallback, 10);
                // The flag is set before the connection state is checked, so it holds whether the
                // write is sent now or queued.
                realtimeConnection.hasOnDisconnects = true;
                // When connected, the write is sent immediately; otherwise it is queued with the
                // same action, path and value so it can be sent later.
                if (realtimeConnection.connectionState == LinkState.Connected) {
                    realtimeConnection.sendOnDisconnect(callbackTask, value, "o", segments);
                } else {
                    realtimeConnection.onDisconnectQueue.add(new QueuedDisconnect("o", segments, value, callbackTask));
                }
                // Called on both paths after the write has been sent or queued.
                realtimeConnection.checkIdle();
                break;
            // Rethrows on the running thread, using the String in primary as the message and the
            // Throwable in secondary as the cause.
            case 28:
                throw new RuntimeException((String) this.primary, (Throwable) this.secondary);
            // Any kind outside 0 through 28 falls here, including negative values.
            default:
                releaseAndNotify();
                break;
        }
    }
}
