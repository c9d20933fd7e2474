/*
 * Exercises TaskDispatcher under Robolectric. Each test builds the dispatcher from four arguments
 * and an integer kind, calls run, and checks the effect that kind leaves on its arguments. The
 * kinds cover sub-menu switching, constraint proxy toggling, work progress storage, ad loading,
 * deque collection, measurement service calls, database writes and listeners, SQLite closing,
 * stream-listener closing and executor shutdown. The receiver field sends every measurement answer
 * into the shared answers list, so tests read replies by index in call order. The server, repo and
 * users fields serve kinds 16 to 21, and JUnit builds a fresh instance for each test, so none of
 * their state carries over.
 */
package app.dispatch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver.PendingResult;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import com.google.android.gms.internal.ads.AdServer;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzdty;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.io.File;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Robolectric's application supplies the context for views, package-manager checks and ad
     * loads.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Bundle> answers = new ArrayList<>();
    /**
     * Appends each answered Bundle to answers, so the order of dispatcher runs decides which index
     * holds which reply.
     */
    private final com.google.android.gms.internal.measurement.zzdo receiver = answers::add;

    @Test
    public void kind0ClosesShownSubMenuAndOpensEnabledItemsSubMenu() {
        // A PopupMenu supplies a real Menu, so addSubMenu returns an item that actually has a
        // sub-menu.
        Menu menu = new PopupMenu(app, new View(app)).getMenu();
        MenuItem withSub = menu.addSubMenu("more").getItem();
        m.h_2 popup = new m.h_2();
        m.k_2 shown = new m.k_2();
        // The shown holder starts with an open sub-menu, so the test can see kind 0 clear it
        // before it opens the target.
        shown.openSubMenu = withSub;
        m.k_2 target = new m.k_2();
        new TaskDispatcher(new m.f_2(popup), new m.g_2(shown), withSub, target, 0).run();
        // After the run the old holder is cleared, the popup's O flag is false and the target
        // holds the very same item.
        assertNull(shown.openSubMenu);
        assertFalse(popup.O);
        assertSame(withSub, target.openSubMenu);
        m.k_2 other = new m.k_2();
        // setEnabled returns the same item, now disabled, so kind 0 must skip it. A null second
        // argument is accepted on these skip paths without throwing.
        new TaskDispatcher(new m.f_2(popup), null, withSub.setEnabled(false), other, 0).run();
        new TaskDispatcher(new m.f_2(popup), null, menu.add("plain"), other, 0).run();
        // Neither the disabled item nor the plain item without a sub-menu opened anything on
        // other.
        assertNull(other.openSubMenu);
    }

    @Test
    public void kind1SetsProxiesFromFlagsAndFinishesEvenOnFailure() {
        // The battery-charging flag is never put, so its proxy must end up disabled just like the
        // one set to false.
        Intent intent = new Intent().putExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", true).putExtra("KEY_NETWORK_STATE_PROXY_ENABLED", true)
                .putExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
        // A hand-built pending result lets the test check through its shadow's future that finish
        // was called.
        PendingResult result = new PendingResult(0, null, null, PendingResult.TYPE_REGISTERED, true, false, null, 0, 0);
        new TaskDispatcher(null, intent, app, result, 1).run();
        Class<?>[] proxies = {ConstraintProxy.BatteryNotLowProxy.class, ConstraintProxy.BatteryChargingProxy.class,
                ConstraintProxy.StorageNotLowProxy.class, ConstraintProxy.NetworkStateProxy.class};
        int[] states = {1, 2, 2, 1}; // enabled, disabled, disabled, enabled
        // proxies and states are parallel arrays, so index i pairs each component with its
        // expected setting.
        for (int i = 0; i < 4; i++) {
            assertEquals(states[i], app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, proxies[i])));
        }
        assertTrue(shadowOf(result).getFuture().isDone());
        PendingResult failing = new PendingResult(0, null, null, PendingResult.TYPE_REGISTERED, true, false, null, 0, 0);
        // A null context makes the run throw, yet the pending result still finishes. The finish
        // therefore runs on the failure path too.
        assertThrows(NullPointerException.class, () -> new TaskDispatcher(null, intent, null, failing, 1).run());
        assertTrue(shadowOf(failing).getFuture().isDone());
    }

    @Test
    public void kind2StoresProgressOfRunningWorkOnly() throws Exception {
        // SQLiteDatabase.create(null) gives an in-memory database, so each test starts with empty
        // WorkSpec and WorkProgress tables.
        x2.WorkDb db = new x2.WorkDb(SQLiteDatabase.create(null));
        UUID running = UUID.randomUUID(), enqueued = UUID.randomUUID();
        // One RUNNING spec and one ENQUEUED spec. Only the running one should gain a progress row.
        db.db.execSQL("INSERT INTO WorkSpec VALUES (?, 'RUNNING'), (?, 'ENQUEUED')", new Object[] {running.toString(), enqueued.toString()});
        n2.h_2 progress = new n2.h_2(Map.of("percent", 40));
        // Both ids complete their future with null, so an ENQUEUED spec is skipped quietly rather
        // than failed.
        for (UUID id : new UUID[] {running, enqueued}) {
            y2.j_2 future = new y2.j_2();
            new TaskDispatcher(new x2.p_2(db), id, progress, future, 2).run();
            assertNull(future.get());
        }
        // group_concat over all rows returns just the running spec's JSON, which proves that
        // exactly one row was stored.
        assertEquals("{\"percent\":40}", android.database.DatabaseUtils.stringForQuery(db.db, "SELECT group_concat(progress) FROM WorkProgress", null));
        y2.j_2 missing = new y2.j_2();
        // An id with no WorkSpec row fails the future with IllegalStateException, which get wraps
        // in ExecutionException.
        new TaskDispatcher(new x2.p_2(db), UUID.randomUUID(), progress, missing, 2).run();
        ExecutionException e = assertThrows(ExecutionException.class, missing::get);
        assertTrue(e.getCause() instanceof IllegalStateException);
        // No transaction is left open after that failure.
        assertFalse(db.db.inTransaction());
    }

    @Test
    public void kinds3To10LoadEachFormatAndReportFailuresUnderTheirLabel() {
        // Each row pairs a kind with its callback and the format label the loaded ad must carry.
        // Kinds 7 and 8 share a callback type, as do 9 and 10, while kind 6 is tested on its own.
        Object[][] cases = {{3, new s3.e_2(), "interstitial"}, {4, new t3.a_2(), "app_open"}, {5, new e4.b_2(), "interstitial"},
                {7, new m4.d_2(), "rewarded"}, {8, new m4.d_2(), "rewarded"}, {9, new n4.b_2(), "rewarded_interstitial"},
                {10, new n4.b_2(), "rewarded_interstitial"}};
        for (Object[] c : cases) {
            r3.AdLoadCallback callback = (r3.AdLoadCallback) c[1];
            // The context, unit id and request wrapper are the same for every row, so only the
            // kind selects the format.
            new TaskDispatcher(callback, app, "ca-app-pub-1/2", new s3.b_2(new Bundle()), (int) c[0]).run();
            assertEquals(c[2], ((AdServer.Ad) callback.ad).format);
        }
        e4.b_2 noFill = new e4.b_2();
        // Unit id "unknown" with the r3.i_2 wrapper yields no ad, and the no-fill code is set on
        // the callback.
        new TaskDispatcher(noFill, app, "unknown", new r3.i_2(new Bundle()), 5).run();
        assertEquals(AdServer.ERROR_CODE_NO_FILL, noFill.errorCode);
        // An empty unit id for kind 7 ends up as a failure report in zzbup's reports list instead
        // of a loaded ad.
        new TaskDispatcher(new m4.d_2(), app, "", new s3.b_2(new Bundle()), 7).run();
        assertTrue(zzbup.zza(app).reports.contains("RewardedAd.loadAdManager: The ad unit ID must be set"));
    }

    @Test
    public void kind6CollectsToThenOf() {
        // Kind 6 drains each keyed list into the deque that matches its key.
        zzdty source = new zzdty();
        source.items.put("to", List.of("a", "b"));
        source.items.put("of", List.of("c"));
        ArrayDeque<Object> to = new ArrayDeque<>(), of = new ArrayDeque<>();
        // The "of" deque is the first argument and the "to" deque the fourth. The assertions check
        // that each deque received only its own key's items.
        new TaskDispatcher(of, new j4.c0_2(), source, to, 6).run();
        assertEquals(List.of("a", "b"), new ArrayList<>(to));
        assertEquals(List.of("c"), new ArrayList<>(of));
    }

    /**
     * Builds a service whose runtime holds the given client, so each test controls which client
     * kinds 11 and 12 reach.
     */
    private AppMeasurementDynamiteService measurement(u5.y2_2 client) {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = new measurement.MeasurementRuntime(new measurement.MeasurementLogger(), null);
        service.a.serviceClient = client;
        return service;
    }

    @Test
    public void kinds11And14BundleThroughTheServiceWhenItIsCurrent() {
        u5.y2_2 client = new u5.y2_2(app, new u5.e0_2());
        u5.v_2 event = new u5.v_2("purchase", new Bundle(), "app", 5L);
        new TaskDispatcher(measurement(client), receiver, event, "app.id", 11).run();
        // With no GMS package installed, kind 11 answers at once with an empty byte array at index
        // 0.
        assertEquals(0, answers.get(0).getByteArray("r").length);
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        // Installing the package with this version code sends kind 11 down the service path
        // instead.
        gms.setLongVersionCode(12451000);
        shadowOf(app.getPackageManager()).installPackage(gms);
        new TaskDispatcher(measurement(client), receiver, event, "app.id", 11).run();
        // That path only queues work on the client. Polling and running it produces the answer at
        // index 1, whose bytes hold the event name as JSON.
        client.queue.poll().run();
        assertTrue(new String(answers.get(1).getByteArray("r")).contains("\"name\":\"purchase\""));
        // With client.d cleared, kind 14 still answers, but the answer carries no byte array at
        // "r".
        client.d = null;
        new TaskDispatcher(client, event, "app.id", receiver, 14).run();
        assertNull(answers.get(2).getByteArray("r"));
    }

    @Test
    public void kind12QueuesConditionalPropertiesWork() {
        u5.e0_2 service = new u5.e0_2();
        Bundle property = new Bundle();
        property.putString("origin", "app");
        property.putString("name", "level");
        service.conditionalProperties.add(property);
        u5.y2_2 client = new u5.y2_2(app, service);
        // Kind 12 queues the fetch instead of answering, so answers stays empty until the task
        // runs. The stored property "level" is returned although the name argument is "lev".
        new TaskDispatcher(measurement(client), receiver, "app", "lev", 12).run();
        assertTrue(answers.isEmpty());
        client.queue.poll().run();
        assertEquals("level", ((Bundle) answers.get(0).getParcelableArrayList("r").get(0)).getString("name"));
    }

    @Test
    public void kind13ReadsTriggerUrisOrLogsWithoutService() {
        u5.e0_2 service = new u5.e0_2();
        service.triggerUris.add(new Bundle());
        u5.y2_2 client = new u5.y2_2(app, service);
        AtomicReference<Object> uris = new AtomicReference<>();
        // When the client has a service, kind 13 stores the service's list in the reference and
        // sets a positive lastServiceCall.
        new TaskDispatcher(client, uris, new u5.b4_2("app.id"), new Bundle(), 13).run();
        assertEquals(1, ((List<?>) uris.get()).size());
        assertTrue(client.lastServiceCall > 0);
        // With d cleared, nothing is stored and an error is logged under tag FA.
        client.d = null;
        uris.set(null);
        new TaskDispatcher(client, uris, new u5.b4_2("app.id"), new Bundle(), 13).run();
        assertNull(uris.get());
        assertEquals("Failed to get trigger URIs; not connected to service", ShadowLog.getLogsForTag("FA").get(0).msg);
    }

    @Test
    public void kind15LogsEventWithAutoOriginAndCurrentTime() {
        u5.y3_2 logger = new u5.y3_2();
        // Recorded before the run so the event time can be checked against a lower bound.
        long before = System.currentTimeMillis();
        // The origin argument is "app", yet the logged event carries "auto" and a current
        // timestamp.
        new TaskDispatcher(new e0.e_2(logger), "app", "open", new Bundle(), 15).run();
        u5.v_2 event = logger.events.get(0);
        assertEquals("open", event.a);
        assertEquals("auto", event.c);
        assertTrue(event.d >= before);
    }

    /**
     * The server stub records each outgoing request as a string in received, and kinds 16 to 21
     * check requests there.
     */
    private final m7.DatabaseServer server = new m7.DatabaseServer();
    private final o7.u repo = new o7.u(new m7.w_2(server));
    private final o7.h_2 users = new o7.h_2("users");

    @Test
    public void kind16UpdatesChildrenLocallyAndOnTheServer() {
        // Marking the connection Connected makes kind 16 send at once instead of queueing.
        repo.c.h = m7.q_2.Connected;
        d0.c_2 listener = new d0.c_2();
        // A listener on /users sees the locally applied update.
        repo.n.registrations.add(new o7.t_2(new j7.f_2(repo, users), listener));
        // Server-value placeholder: it is sent unchanged but resolved locally.
        Map<String, Object> stamp = Map.of(".sv", "timestamp");
        o7.b_2 changes = o7.b_2.b.e(new o7.h_2("ann/seen"), m9.d0_2.c(stamp, null));
        r7.m_2 completion = new r7.m_2();
        new TaskDispatcher(new j7.f_2(repo, users), changes, new r7.g_2(null, completion), Map.of("ann/seen", stamp), 16).run();
        // The request string holds action "m", the path and the unresolved placeholder.
        assertEquals("m /users {ann/seen={.sv=timestamp}}", server.received.get(0));
        assertEquals(1L, repo.l);
        // The second RepoOperation log line names the changed child path.
        assertEquals("Rerunning transactions at /users/ann/seen", ShadowLog.getLogsForTag("RepoOperation").get(1).msg);
        // Completion is posted to the main looper, so the looper must idle before the task reports
        // success.
        ShadowLooper.idleMainLooper();
        assertTrue(completion.a.getTask().isSuccessful());
        Object seen = ((Map) ((Map) listener.snapshots.get(0).b.a.getValue()).get("ann")).get("seen");
        // A Long at users/ann/seen shows that the placeholder was turned into a time before the
        // listener was notified.
        assertTrue(seen instanceof Long);
        r7.m_2 noop = new r7.m_2();
        // An empty change set still completes its task but sends nothing, so received keeps a
        // single entry.
        new TaskDispatcher(new j7.f_2(repo, users), o7.b_2.b, new r7.g_2(null, noop), new HashMap<>(), 16).run();
        ShadowLooper.idleMainLooper();
        assertTrue(noop.a.getTask().isSuccessful());
        assertEquals(1, server.received.size());
    }

    @Test
    public void kind17SendsOnDisconnectWhenConnectedElseQueuesIt() {
        Map<o7.h_2, w7.t_2> changes = Map.of(new o7.h_2("online"), new w7.ValueNode(false));
        Map<String, Object> values = Map.of("online", false);
        r7.m_2 queued = new r7.m_2();
        // Before Connected is set, kind 17 queues an "om" action on the connection and sends
        // nothing.
        new TaskDispatcher(new g4.e_2(repo, users), changes, new r7.g_2(null, queued), values, 17).run();
        assertEquals("om", repo.c.m.get(0).action);
        assertTrue(server.received.isEmpty());
        // Once the connection is Connected, the same call is sent and also stored in
        // repo.onDisconnect under the full path users/online.
        repo.c.h = m7.q_2.Connected;
        r7.m_2 sent = new r7.m_2();
        new TaskDispatcher(new g4.e_2(repo, users), changes, new r7.g_2(null, sent), values, 17).run();
        assertEquals("om /users {online=false}", server.received.get(0));
        assertEquals(false, repo.onDisconnect.get(new o7.h_2("users/online")).getValue());
        ShadowLooper.idleMainLooper();
        assertTrue(sent.a.getTask().isSuccessful());
        // After idling, only the sent call's task has completed, and the earlier queued one has
        // not.
        assertFalse(queued.a.getTask().isComplete());
    }

    @Test
    public void kinds18And19RaiseValueEvents() {
        d0.c_2 listener = new d0.c_2();
        j7.b_2 snapshot = new j7.b_2(new j7.f_2(repo, users), w7.m_2.h(new w7.ValueNode(1L)));
        // Kind 18 takes the listener directly, while kind 19 takes a registration pairing the
        // query with it. Both deliver the same snapshot, in order.
        new TaskDispatcher(null, listener, null, snapshot, 18).run();
        new TaskDispatcher(null, new o7.t_2(snapshot.a, listener), null, snapshot, 19).run();
        assertEquals(List.of(snapshot, snapshot), listener.snapshots);
    }

    @Test
    public void kind20CompletesOrFailsTheWriteTask() {
        r7.m_2 failed = new r7.m_2(), done = new r7.m_2();
        // A non-null error fails the task with its message after a fixed prefix, and a null error
        // completes it. These runs use the six-argument constructor.
        new TaskDispatcher(failed, new j7.c_2(-3, "Permission denied"), null, null, 20, 0).run();
        new TaskDispatcher(done, null, null, null, 20, 0).run();
        assertEquals("Firebase Database error: Permission denied", failed.a.getTask().getException().getMessage());
        assertTrue(done.a.getTask().isSuccessful());
    }

    @Test
    public void kind21AnswersFromCompleteCacheElseAsksTheServer() throws Exception {
        // Seeds the stub with a value at users/bob. The get request then lands at index 1 of
        // received.
        server.put("m", new ArrayList<>(), Map.of("users/bob", "x"));
        repo.c.h = m7.q_2.Connected;
        TaskCompletionSource<Object> fromServer = new TaskCompletionSource<>();
        new TaskDispatcher(repo, new j7.f_2(repo, users), fromServer, repo, 21).run();
        assertEquals("g {p=users, q={}}", server.received.get(1));
        Task<Object> task = fromServer.getTask();
        // The server answer arrives on another thread, so the test polls up to 200 times at 10 ms,
        // about two seconds, for completion.
        for (int i = 0; i < 200 && !task.isComplete(); i++) {
            Thread.sleep(10);
        }
        assertEquals(Map.of("bob", "x"), ((j7.b_2) task.getResult()).b.a.getValue());
        // Once the server has answered, /users is no longer kept synced.
        assertTrue(repo.n.keptSynced.isEmpty());
        TaskCompletionSource<Object> fromCache = new TaskCompletionSource<>();
        // The cache for /users is now filled, so the second read answers synchronously and
        // received stays at two entries.
        new TaskDispatcher(repo, new j7.f_2(repo, users), fromCache, repo, 21).run();
        assertEquals(Map.of("bob", "x"), ((j7.b_2) fromCache.getTask().getResult()).b.a.getValue());
        assertEquals(2, server.received.size());
    }

    @Test
    public void kind21HoldsRequestAndSchedulesCachedFallbackWhenOffline() {
        // Puts "stale" into the cache for users with a false flag.
        repo.n.g.put(users, "stale", false);
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // While offline, kind 21 holds one request on the connection, keeps users synced and
        // leaves the task pending.
        new TaskDispatcher(repo, new j7.f_2(repo, users), source, repo, 21).run();
        assertEquals(1, repo.c.o.size());
        assertTrue(repo.n.keptSynced.contains(users));
        // The first entry in the scheduler's queue is the cached fallback, due more than 2000 ms
        // from now.
        ScheduledFuture<?> fallback = (ScheduledFuture<?>) repo.h.e.a.getQueue().peek();
        assertTrue(fallback.getDelay(TimeUnit.MILLISECONDS) > 2000);
        assertFalse(source.getTask().isComplete());
    }

    @Test
    public void kind22ClosesAndDeletesDatabaseThenAnswersNull() throws Exception {
        File file = new File(app.getCacheDir(), "notes.db");
        q9.c_2 open = new q9.c_2(1, file.getPath(), SQLiteDatabase.openOrCreateDatabase(file, null));
        q9.j_2 plugin = new q9.j_2();
        plugin.databases.put(1, open);
        List<Object> results = new ArrayList<>();
        // The cast turns results::add into the reply callback.
        new TaskDispatcher(plugin, open, file.getPath(), (fa.o_2) results::add, 22).run();
        // The database is closed, its file deleted and id 1 removed from the plugin's map, all in
        // one assertion.
        assertFalse(open.db.isOpen() || file.exists() || plugin.databases.containsKey(1));
        assertEquals(1, results.size());
        assertNull(results.get(0));
    }

    @Test
    public void kinds23To25CloseTheStreamListener() {
        List<String> closed = new ArrayList<>();
        eb.s2_2[] stream = new eb.s2_2[1];
        // Records the status text, processing state and stream[0].z at close time. The array lets
        // the lambda reach the stream that is built after it.
        eb.StreamListener listener = (s, p, t) -> closed.add(s.b + " " + p + " " + stream[0].z);
        stream[0] = new eb.s2_2(listener);
        cb.u1_2 status = new cb.u1_2(1, "cancelled");
        eb.a_2 state = new eb.a_2(listener);
        new TaskDispatcher(state, status, eb.g0_2.PROCESSED, new cb.i1_2(), 23).run();
        // A second kind-23 run on the same state must not close again, so only one PROCESSED entry
        // is expected.
        new TaskDispatcher(state, status, eb.g0_2.PROCESSED, new cb.i1_2(), 23).run();
        new TaskDispatcher(new eb.y0_2(listener), status, eb.g0_2.DROPPED, new cb.i1_2(), 24).run();
        // Kind 25 runs on the stream itself, and by then its z reads true, unlike in the first two
        // closes.
        new TaskDispatcher(stream[0], status, eb.g0_2.REFUSED, new cb.i1_2(), 25).run();
        assertEquals(List.of("cancelled PROCESSED false", "cancelled DROPPED false", "cancelled REFUSED true"), closed);
    }

    @Test
    public void otherKindsShutDownAnUnusedExecutorAndTheLastOneTheTimer() {
        eb.s5_2 holder = new eb.s5_2();
        // The holder's timer, kept separately to check whether it was shut down.
        holder.c = Executors.newSingleThreadScheduledExecutor();
        ScheduledExecutorService timer = holder.c;
        ta.l0_2 used = new ta.l0_2(24), unused = new ta.l0_2(25);
        eb.q5_2 busy = new eb.q5_2();
        // While busy.b is 1, kind 26 leaves plain running.
        busy.b = 1;
        holder.a.put(used, busy);
        holder.a.put(unused, new eb.q5_2());
        ExecutorService plain = Executors.newSingleThreadExecutor();
        ScheduledExecutorService scheduled = Executors.newSingleThreadScheduledExecutor();
        new TaskDispatcher(holder, busy, used, plain, 26).run();
        assertFalse(plain.isShutdown());
        // The unused entry's executor is shut down, but the timer survives while busy.b is still
        // 1.
        new TaskDispatcher(holder, holder.a.get(unused), unused, scheduled, 26).run();
        assertTrue(scheduled.isShutdown());
        assertFalse(timer.isShutdown());
        // With busy.b at 0, the same call shuts down plain and then the timer, and clears
        // holder.c.
        busy.b = 0;
        new TaskDispatcher(holder, busy, used, plain, 26).run();
        assertTrue(plain.isShutdown() && timer.isShutdown());
        assertNull(holder.c);
    }
}
