/*
 * Packs one deferred operation into a Runnable. The constructor stores up to four untyped operands
 * and an int kind. run() switches on the kind, casts the operands to the types that branch
 * expects, and does the work. Branches cover menu item handling, constraint-proxy toggling and
 * progress writes, ad loads, measurement-service calls, realtime database updates and reads,
 * stream callbacks, database file deletion and shared executor release. Kind 11 builds a kind 14
 * dispatcher and kind 21 schedules a further task. The slot for each object is fixed per kind, so
 * a caller must pass operands in the order the matching branch casts them.
 */
package app.dispatch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.MenuItem;

import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;

import cb.i1_2;
import cb.u1_2;

import com.google.android.gms.internal.ads.zzbaw;
import com.google.android.gms.internal.ads.zzbmq;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzbxo;
import com.google.android.gms.internal.ads.zzbxz;
import com.google.android.gms.internal.ads.zzdty;
import com.google.android.gms.internal.measurement.zzdo;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import eb.g0_2;
import eb.q5_2;
import eb.r5_2;
import eb.s5_2;
import eb.y0_2;

import j4.c0_2;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import m7.w_2;

import n2.y_2;

import o7.b0_2;

import ta.l0_2;

import u5.b4_2;
import u5.e0_2;
import u5.k4_2;
import u5.s2_2;
import u5.v_2;
import u5.x0_2;
import u5.y2_2;
import u5.y3_2;

import z8.x_2;

/**
 * Runnable that performs one of several deferred operations, selected by {@code kind}.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch of run(); it is set once in the constructor and never changes.
     */
    public final int kind;
    /**
     * Receiver or context object of the chosen branch; its type differs per kind and each branch
     * casts it.
     */
    public final Object target;
    /**
     * First to third operands; like target they are cast per branch, so a mismatched type fails
     * with ClassCastException only when run() executes.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * Stores the operands without checks; nulls are accepted here, and whether a branch tolerates
     * them depends on its casts and calls, as kind 0 does for a null arg1.
     */
    public TaskDispatcher(Object target, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    private void deleteDatabaseFile() {
        // The lock is the static q9.j_2.f, so this deletion is serialized with any other code that
        // synchronizes on that same object.
        synchronized (q9.j_2.f) {
            // A null arg1 skips the q9.j_2.a call; the delete still runs.
            if (this.arg1 != null) {
                q9.j_2.a(((q9.j_2) this.target), (q9.c_2) this.arg1);
            }
            try {
                if (j5.a_2.J(q9.j_2.u)) {
                    Log.d("Sqflite", "delete database " + (String) this.arg2);
                }
                // The path comes from arg2. Any exception from the delete is logged, not rethrown.
                SQLiteDatabase.deleteDatabase(new File((String) this.arg2));
            } catch (Exception e) {
                // Failure is only logged, so arg3.b(null) below runs outside the lock on success
                // and failure alike.
                Log.e("Sqflite", "error " + e + " while closing database " + q9.j_2.y);
            }
        }
        ((fa.o_2) this.arg3).b(null);
    }

    private void releaseSharedResource() {
        synchronized (((s5_2) this.target)) {
            // Nothing happens unless field b of arg1 is zero at the moment the lock on target is
            // held.
            if (((q5_2) this.arg1).b == 0) {
                try {
                    // The a field of the l0_2 key picks the cast: 25 shuts arg3 down as a
                    // ScheduledExecutorService, while 24 and every other value shut it down as an
                    // ExecutorService.
                    int resourceKind = ((l0_2) ((r5_2) this.arg2)).a;
                    switch (resourceKind) {
                        case 24:
                            ((ExecutorService) ((Executor) this.arg3)).shutdown();
                            break;
                        case 25:
                            ((ScheduledExecutorService) this.arg3).shutdown();
                            break;
                        default:
                            ((ExecutorService) ((Executor) this.arg3)).shutdown();
                            break;
                    }
                } finally {
                    ((s5_2) this.target).a.remove((r5_2) this.arg2);
                    // The finally block removes the key from target.a even if shutdown throws.
                    // When that empties the map, target.c is shut down and set to null, so it is
                    // released only after the last entry leaves.
                    if (((s5_2) this.target).a.isEmpty()) {
                        ((s5_2) this.target).c.shutdown();
                        ((s5_2) this.target).c = null;
                    }
                }
            }
        }
    }

    @Override
    public final void run() {
        // Every branch returns or throws; none falls through to the next case.
        switch (this.kind) {
            case 0: {
                m.g_2 menuInfo = (m.g_2) this.arg1;
                // When arg1 is present, owner.b.O is set true just around the c(false) call and
                // reset to false right after.
                if (menuInfo != null) {
                    m.f_2 menuOwner = (m.f_2) this.target;
                    menuOwner.b.O = true;
                    menuInfo.b.c(false);
                    menuOwner.b.O = false;
                }
                MenuItem menuItem = (MenuItem) this.arg2;
                // arg3.p is called only for an enabled item that has a submenu; either way the
                // branch just returns.
                if (menuItem.isEnabled() && menuItem.hasSubMenu()) {
                    ((m.k_2) this.arg3).p(menuItem, null, 4);
                    return;
                }
                return;
            }
            case 1:
                try {
                    // Each of the four extras reads as false when the intent does not carry it.
                    boolean batteryNotLow = ((Intent) this.arg1).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean batteryCharging = ((Intent) this.arg1).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean storageNotLow = ((Intent) this.arg1).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean networkState = ((Intent) this.arg1).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    n2.p_2.f().b(ConstraintProxyUpdateReceiver.a, String.format("Updating proxies: BatteryNotLowProxy enabled (%s), BatteryChargingProxy enabled (%s), StorageNotLowProxy (%s), NetworkStateProxy enabled (%s)", Boolean.valueOf(batteryNotLow), Boolean.valueOf(batteryCharging), Boolean.valueOf(storageNotLow), Boolean.valueOf(networkState)));
                    // Each proxy class is toggled with its own flag. The finally block calls
                    // finish() on the PendingResult even if logging or a toggle throws.
                    x2.g_2.a((Context) this.arg2, ConstraintProxy.BatteryNotLowProxy.class, batteryNotLow);
                    x2.g_2.a((Context) this.arg2, ConstraintProxy.BatteryChargingProxy.class, batteryCharging);
                    x2.g_2.a((Context) this.arg2, ConstraintProxy.StorageNotLowProxy.class, storageNotLow);
                    x2.g_2.a((Context) this.arg2, ConstraintProxy.NetworkStateProxy.class, networkState);
                } finally {
                    ((BroadcastReceiver.PendingResult) this.arg3).finish();
                }
                return;
            case 2: {
                String uuid = ((UUID) this.arg1).toString();
                n2.p_2 logger = n2.p_2.f();
                String tag = x2.p_2.c;
                Object[] formatArgs = new Object[2];
                formatArgs[0] = (UUID) this.arg1;
                formatArgs[1] = (n2.h_2) this.arg2;
                logger.b(tag, String.format("Updating progress for %s (%s)", formatArgs));
                x2.p_2 progressUpdater = (x2.p_2) this.target;
                // c() on the database object is called before the lookup. f() is called after the
                // success path, after the reported-error path, and before a failed report is
                // rethrown.
                progressUpdater.a.c();
                try {
                    w2.j_2 workSpec = ((x2.p_2) this.target).a.n().l(uuid);
                    // A missing work spec throws; the catch below logs it and passes the error to
                    // arg3.i.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only for a RUNNING spec; otherwise it is logged and
                    // skipped. The same h(null) on arg3 and h() on the database follow in both
                    // cases.
                    if (workSpec.b == y_2.RUNNING) {
                        ((x2.p_2) this.target).a.m().r(new w2.g_2(uuid, (n2.h_2) this.arg2));
                    } else {
                        n2.p_2.f().i(tag, String.format("Ignoring setProgressAsync(...). WorkSpec (%s) is not in a RUNNING state.", uuid));
                    }
                    ((y2.j_2) this.arg3).h(null);
                    ((x2.p_2) this.target).a.h();
                } catch (Throwable error) {
                    try {
                        n2.p_2.f().e(x2.p_2.c, "Error updating Worker progress", error);
                        ((y2.j_2) this.arg3).i(error);
                    } catch (Throwable reportError) {
                        progressUpdater.a.f();
                        throw reportError;
                    }
                }
                progressUpdater.a.f();
                return;
            }
            // Branches 3, 4, 5, 7, 8, 9 and 10 share one shape. Each builds the loader from the
            // context and ad unit id and passes adRequest.a with the callback. On
            // IllegalStateException it reports the exception with a branch label instead of
            // throwing.
            case 3: {
                Context context = (Context) this.arg1;
                String adUnitId = (String) this.arg2;
                // arg3 is cast to s3.b_2 but held as r3.i_2, so this branch needs that subtype;
                // branches 4, 5, 8 and 10 accept the base type.
                r3.i_2 adRequest = (s3.b_2) this.arg3;
                s3.e_2 loadCallback = (s3.e_2) this.target;
                try {
                    new zzbmq(context, adUnitId).zza(adRequest.a, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbup.zza(context).zzh(e, "AdManagerInterstitialAd.load");
                    return;
                }
            }
            case 4: {
                Context context = (Context) this.arg1;
                String adUnitId = (String) this.arg2;
                r3.i_2 adRequest = (r3.i_2) this.arg3;
                t3.a_2 loadCallback = (t3.a_2) this.target;
                try {
                    new zzbaw(context, adUnitId, adRequest.a, 3, loadCallback).zza();
                    return;
                } catch (IllegalStateException e) {
                    zzbup.zza(context).zzh(e, "AppOpenAd.load");
                    return;
                }
            }
            case 5: {
                Context context = (Context) this.arg1;
                String adUnitId = (String) this.arg2;
                r3.i_2 adRequest = (r3.i_2) this.arg3;
                e4.b_2 loadCallback = (e4.b_2) this.target;
                try {
                    new zzbmq(context, adUnitId).zza(adRequest.a, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbup.zza(context).zzh(e, "InterstitialAd.load");
                    return;
                }
            }
            // The "to" queue is passed to collector.f before the "of" queue, both with the same
            // source.
            case 6: {
                c0_2 collector = (c0_2) this.arg1;
                zzdty source = (zzdty) this.arg2;
                ArrayDeque toQueue = (ArrayDeque) this.arg3;
                ArrayDeque ofQueue = (ArrayDeque) this.target;
                collector.f(source, toQueue, "to");
                collector.f(source, ofQueue, "of");
                return;
            }
            case 7: {
                Context context = (Context) this.arg1;
                String adUnitId = (String) this.arg2;
                r3.i_2 adRequest = (s3.b_2) this.arg3;
                m4.d_2 loadCallback = (m4.d_2) this.target;
                try {
                    new zzbxo(context, adUnitId).zzb(adRequest.a, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbup.zza(context).zzh(e, "RewardedAd.loadAdManager");
                    return;
                }
            }
            case 8: {
                Context context = (Context) this.arg1;
                String adUnitId = (String) this.arg2;
                r3.i_2 adRequest = (r3.i_2) this.arg3;
                m4.d_2 loadCallback = (m4.d_2) this.target;
                try {
                    new zzbxo(context, adUnitId).zzb(adRequest.a, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbup.zza(context).zzh(e, "RewardedAd.load");
                    return;
                }
            }
            case 9: {
                Context context = (Context) this.arg1;
                String adUnitId = (String) this.arg2;
                r3.i_2 adRequest = (s3.b_2) this.arg3;
                n4.b_2 loadCallback = (n4.b_2) this.target;
                try {
                    new zzbxz(context, adUnitId).zza(adRequest.a, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbup.zza(context).zzh(e, "RewardedInterstitialAdManager.load");
                    return;
                }
            }
            case 10: {
                Context context = (Context) this.arg1;
                String adUnitId = (String) this.arg2;
                r3.i_2 adRequest = (r3.i_2) this.arg3;
                n4.b_2 loadCallback = (n4.b_2) this.target;
                try {
                    new zzbxz(context, adUnitId).zza(adRequest.a, loadCallback);
                    return;
                } catch (IllegalStateException e) {
                    zzbup.zza(context).zzh(e, "RewardedInterstitialAd.load");
                    return;
                }
            }
            case 11: {
                y2_2 serviceClient = ((AppMeasurementDynamiteService) this.target).a.l();
                zzdo resultReceiver = (zzdo) this.arg1;
                v_2 event = (v_2) this.arg2;
                String appId = (String) this.arg3;
                // m() and t() run on the client before the availability check.
                serviceClient.m();
                serviceClient.t();
                a1.m_2 utils = serviceClient.l();
                // A nonzero result from the availability check sends an empty byte array to the
                // receiver at once. Otherwise a kind 14 dispatcher is queued with its slots in the
                // order case 14 casts them: client as target, then event, appId and receiver.
                if (b5.f_2.b.d(utils.zza(), 12451000) != 0) {
                    serviceClient.zzj().w.b("Not bundling data. Service unavailable or out of date");
                    serviceClient.l().K(resultReceiver, new byte[0]);
                    return;
                } else {
                    serviceClient.w(new TaskDispatcher(serviceClient, event, appId, resultReceiver, 14));
                    return;
                }
            }
            case 12: {
                y2_2 serviceClient = ((AppMeasurementDynamiteService) this.target).a.l();
                zzdo resultReceiver = (zzdo) this.arg1;
                String first = (String) this.arg2;
                String second = (String) this.arg3;
                serviceClient.m();
                serviceClient.t();
                // J(false) builds the b4_2 on the current thread; it is then handed, with both
                // strings and the receiver, to an s2_2 task queued through w().
                b4_2 appInfo = serviceClient.J(false);
                serviceClient.w(new s2_2(serviceClient, first, second, appInfo, resultReceiver));
                return;
            }
            case 13:
                // Every exit calls notify() on arg1 while its lock is held, including a
                // RemoteException and any other throwable. A thread waiting on that reference is
                // therefore woken even when no value was set.
                synchronized ((AtomicReference) this.arg1) {
                    try {
                        try {
                            e0_2 service = ((y2_2) this.target).d;
                            if (service != null) {
                                // On success the remote result is stored in the reference before
                                // I() and notify(), so a woken waiter can read it.
                                eb.j_2.l((b4_2) this.arg2);
                                ((AtomicReference) this.arg1).set(service.a((Bundle) this.arg3, (b4_2) this.arg2));
                                ((y2_2) this.target).I();
                                ((AtomicReference) this.arg1).notify();
                                return;
                            } else {
                                ((y2_2) this.target).zzj().f.b("Failed to get trigger URIs; not connected to service");
                                ((AtomicReference) this.arg1).notify();
                                return;
                            }
                        } catch (RemoteException e) {
                            ((y2_2) this.target).zzj().f.c("Failed to get trigger URIs; remote exception", e);
                            ((AtomicReference) this.arg1).notify();
                            return;
                        }
                    } catch (Throwable e) {
                        ((AtomicReference) this.arg1).notify();
                        throw e;
                    }
                }
            case 14: {
                // bundledData stays null when no service is bound or the remote call throws. The
                // finally block passes whatever it holds to arg3 through K on every path, whereas
                // case 11's fallback sends an empty array.
                byte[] bundledData = null;
                try {
                    e0_2 service = ((y2_2) this.target).d;
                    if (service == null) {
                        ((y2_2) this.target).zzj().f.b("Discarding data. Failed to send event to service to bundle");
                    } else {
                        bundledData = service.B((v_2) this.arg1, (String) this.arg2);
                        ((y2_2) this.target).I();
                    }
                } catch (RemoteException e) {
                    ((y2_2) this.target).zzj().f.c("Failed to send event to the service to bundle", e);
                } finally {
                    ((y2_2) this.target).l().K((zzdo) this.arg3, bundledData);
                }
                return;
            }
            case 15: {
                e0.e_2 holder = (e0.e_2) this.target;
                k4_2 eventFactory = ((y3_2) holder.b).W();
                String origin = (String) this.arg1;
                String eventName = (String) this.arg2;
                Bundle bundle = (Bundle) this.arg3;
                // The event is built from the name and bundle with the fixed string "auto", the
                // current time in milliseconds and false. It is then logged under the origin taken
                // from arg1.
                v_2 event = eventFactory.B(eventName, bundle, "auto", System.currentTimeMillis(), false);
                y3_2 logger = (y3_2) holder.b;
                eb.j_2.l(event);
                logger.r(event, origin);
                return;
            }
            case 16: {
                x0_2 reference = (j7.f_2) this.target;
                o7.u owner = reference.c;
                o7.h_2 location = reference.d;
                o7.b_2 changes = (o7.b_2) this.arg1;
                r7.m_2 completion = (r7.m_2) ((r7.g_2) this.arg2).b;
                Map values = (Map) this.arg3;
                v7.c_2 operationLog = owner.i;
                if (operationLog.c()) {
                    operationLog.a(null, "update: " + location);
                }
                v7.c_2 dataLog = owner.k;
                if (dataLog.c()) {
                    dataLog.a(null, "update: " + location + " " + values);
                }
                // An empty change set skips the write. The completion goes through owner.i with a
                // null second argument and the location, and no write id is consumed.
                if (changes.a.isEmpty()) {
                    if (operationLog.c()) {
                        operationLog.a(null, "update called with no changes. No-op");
                    }
                    owner.i(completion, null, location);
                } else {
                    HashMap generatedValues = vc.b_2.g(owner.b);
                    o7.b_2 resolvedChanges = vc.b_2.j(changes, owner.n, location, generatedValues);
                    // writeId takes the current owner.l and then increments it, e.g. l = 5 gives
                    // writeId 5 and leaves l at 6, so each non-empty update gets its own id.
                    long writeId = owner.l++;
                    o7.l0_2 tree = owner.n;
                    // The local tree apply runs first and its events go to owner.m before the "m"
                    // request is handed to the connection with a callback keyed by writeId.
                    List events = (List) tree.g.d(new z6.k_2(tree, true, location, changes, writeId, resolvedChanges));
                    owner.m(events);
                    owner.c.e("m", location.e(), values, null, new o7.i_2(owner, location, writeId, completion, 0));
                    // After sending, each changed child path is passed to owner.a with -9, and the
                    // result is passed to owner.p.
                    for (Map.Entry entry : (Iterable<Map.Entry>) changes) {
                        o7.h_2 childLocation = location.h((o7.h_2) entry.getKey());
                        owner.p(owner.a(childLocation, -9));
                    }
                    return;
                }
                return;
            }
            case 17: {
                g4.e_2 pair = (g4.e_2) this.target;
                o7.u owner = (o7.u) pair.b;
                o7.h_2 location = (o7.h_2) pair.c;
                Map changes = (Map) this.arg1;
                r7.m_2 completion = (r7.m_2) ((r7.g_2) this.arg2).b;
                Map values = (Map) this.arg3;
                w_2 connection = owner.c;
                ArrayList segments = location.e();
                x_2 listener = new x_2(owner, location, changes, completion);
                // G is set before sending. When the connection is not Connected, the "om" request
                // is appended to connection.m instead of being sent, and connection.b() runs in
                // both cases.
                connection.G = true;
                if (connection.h == m7.q_2.Connected) {
                    connection.m(listener, values, "om", segments);
                } else {
                    connection.m.add(new m7.r_2("om", segments, values, listener));
                }
                connection.b();
                return;
            }
            // Kinds 18 and 19 make the same e(error, false, snapshot) call; kind 19 reaches its
            // receiver through field b of arg1.
            case 18:
                ((d0.c_2) this.arg1).e((j7.c_2) this.arg2, false, (j7.b_2) this.arg3);
                return;
            case 19:
                ((o7.t_2) this.arg1).b.e((j7.c_2) this.arg2, false, (j7.b_2) this.arg3);
                return;
            case 20: {
                r7.m_2 completion = (r7.m_2) this.arg1;
                j7.c_2 error = (j7.c_2) this.arg2;
                TaskCompletionSource taskCompletionSource = completion.a;
                // A non-null error fails the task with a j7.d_2 whose message is the fixed prefix
                // plus error.b; a null error completes it with a null result.
                if (error != null) {
                    taskCompletionSource.setException(new j7.d_2("Firebase Database error: " + error.b));
                } else {
                    taskCompletionSource.setResult(null);
                }
                return;
            }
            case 21: {
                o7.u owner = (o7.u) this.target;
                o7.l0_2 tree = owner.n;
                x0_2 query = (x0_2) this.arg1;
                t7.h_2 querySpec = query.d();
                w7.t_2 cachedNode = (w7.t_2) tree.g.d(new b0_2(0, tree, querySpec));
                Object resultSource = this.arg2;
                // A cached node answers at once from local data, and no request is sent.
                if (cachedNode != null) {
                    TaskCompletionSource source = (TaskCompletionSource) resultSource;
                    j7.f_2 reference = new j7.f_2(query.c, query.d);
                    w7.m_2 snapshotData = w7.m_2.h(cachedNode);
                    source.setResult(new j7.b_2(reference, snapshotData));
                } else {
                    o7.l0_2 keepTree = owner.n;
                    t7.h_2 keepSpec = query.d();
                    // Otherwise an o7.c0_2 step runs on the tree before the server data for the
                    // provisional snapshot is read.
                    keepTree.g.d(new o7.c0_2(keepTree, keepSpec, 0));
                    o7.l0_2 serverTree = owner.n;
                    j7.f_2 reference = new j7.f_2(query.c, query.d);
                    t7.h_2 serverSpec = query.d();
                    w7.m_2 serverData = (w7.m_2) serverTree.g.l(serverSpec).c;
                    j7.b_2 snapshot = new j7.b_2(reference, serverData);
                    // A kind 18 d0.m_2 holding the snapshot is scheduled 3000 ms ahead only when
                    // the server data is non-empty. When it is empty, nothing is scheduled and the
                    // source is left to the completion listener below.
                    if (!serverData.a.isEmpty()) {
                        TaskCompletionSource source = (TaskCompletionSource) resultSource;
                        d0.m_2 delayedResult = new d0.m_2(18, source, snapshot);
                        o7.e_2 context = owner.h;
                        context.e.a.schedule(delayedResult, 3000L, TimeUnit.MILLISECONDS);
                    }
                    w_2 connection = owner.c;
                    ArrayList segments = query.d.e();
                    HashMap queryParams = query.d().b.d();
                    TaskCompletionSource requestSource = new TaskCompletionSource<>();
                    // The request id is the connection counter j before the increment, e.g. j = 7
                    // sends id 7 and leaves 8. The pending request is registered in connection.o
                    // under that id, and k(id) sends it now only when Connected.
                    long requestId = connection.j;
                    connection.j = 1L + requestId;
                    HashMap request = new HashMap<>();
                    request.put("p", j5.a_2.X(segments));
                    request.put("q", queryParams);
                    m7.s_2 pendingRequest = new m7.s_2(request, new m7.h_2(requestSource));
                    connection.o.put(requestId, pendingRequest);
                    if (connection.h == m7.q_2.Connected) {
                        connection.k(requestId);
                    }
                    connection.b();
                    Task requestTask = requestSource.getTask();
                    r7.b_2 executor = owner.h.e.a;
                    TaskCompletionSource source = (TaskCompletionSource) resultSource;
                    o7.u listenerOwner = (o7.u) this.arg3;
                    // The listener runs on owner.h.e.a and receives this dispatcher, the result
                    // source, the provisional snapshot, the query and arg3.
                    requestTask.addOnCompleteListener(executor, new o7.s_2(this, source, snapshot, query, listenerOwner));
                }
                return;
            }
            case 22:
                deleteDatabaseFile();
                return;
            // Cases 23 to 25 forward the same u1_2, g0_2 and i1_2 operands from arg1 to arg3, each
            // to a different receiver.
            case 23:
                ((eb.a_2) this.target).g((u1_2) this.arg1, (g0_2) this.arg2, (i1_2) this.arg3);
                return;
            case 24:
                ((y0_2) this.target).a.c((u1_2) this.arg1, (g0_2) this.arg2, (i1_2) this.arg3);
                return;
            case 25: {
                eb.s2_2 stream = (eb.s2_2) this.target;
                // z is set true before forwarding to u, so it already holds when that call runs.
                stream.z = true;
                stream.u.c((u1_2) this.arg1, (g0_2) this.arg2, (i1_2) this.arg3);
                return;
            }
            // Any kind not listed above, negative values included, releases the shared resource.
            default:
                releaseSharedResource();
                return;
        }
    }

    // Same fields, with the target passed last; the trailing int only selects this overload.
    public TaskDispatcher(Object arg1, Object arg2, Object arg3, Object target, int kind, int overloadTag) {
        // Each value goes to the same field as in the first constructor, so run() behaves the same
        // whichever constructor built the instance.
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.target = target;
    }
}
