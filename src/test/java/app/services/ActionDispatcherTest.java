/*
 * Robolectric tests for ActionDispatcher, a class whose constructor choice selects one of many
 * unrelated behaviours: availability caching, descriptions, FIDO forwarding, crash markers, query
 * child events, node holders, event forwarding, disconnect writes, socket framing, analytics
 * routing, tree visits, review requests, measurement flushing, crash report sending and messenger
 * wrapping. Each test builds its own collaborators, often as plain in-memory objects. It then
 * creates a dispatcher with a selector number or a distinct argument shape and calls one method.
 * Results are checked on those collaborators, the shadowed package manager, the main looper or the
 * shadow log.
 */
package app.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import analytics.AnalyticsEventReceiver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.*;
import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.s_2;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.measurement.zzdp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import connection.*;
import connector.ServiceConnector;
import core.*;
import crash.CrashController;
import crash.CrashHandlerState;
import fido.FidoRequest;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.*;
import measurement.*;
import messenger.MessengerCompat;
import messenger.RpcClient;
import nodes.NodeFactory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import persistence.FileStore;
import review.ReviewClient;
import settings.AppSettings;
import snapshot.*;
import socket.MessageWriter;
import socket.SocketEvent;
import utilities.PathTree;
import view.*;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Matches any message captured by Robolectric's shadow log, so failure paths that only log and
     * do not throw can still be asserted.
     */
    private static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains(text));
    }

    /**
     * Results are cached per minimum version, not per call. With no services package installed,
     * the false request gives 0 and the true one gives 1. After version 200 is installed, minimum
     * 100 still returns the cached 1. The unseen minimums 150 and 300 are computed fresh: 200
     * meets 150, giving 0, but not 300, giving 2.
     */
    @Test
    public void availabilityIsCachedPerMinimumVersion() {
        ActionDispatcher cache = new ActionDispatcher();
        assertEquals(0, cache.resolveErrorCode(context, new g_2(false, 100)));
        assertEquals(1, cache.resolveErrorCode(context, new g_2(true, 100)));
        PackageInfo gms = new PackageInfo();
        gms.packageName = "com.google.android.gms";
        gms.setLongVersionCode(200);
        shadowOf(context.getPackageManager()).installPackage(gms);
        assertEquals(1, cache.resolveErrorCode(context, new g_2(true, 100)));
        assertEquals(0, cache.resolveErrorCode(context, new g_2(true, 150)));
        assertEquals(2, cache.resolveErrorCode(context, new g_2(true, 300)));
        shadowOf(context.getPackageManager()).removePackage("com.google.android.gms");
        // After removal, the uncached minimum 120 is expected to give 0.
        assertEquals(0, cache.resolveErrorCode(context, new g_2(true, 120)));
    }

    @Test
    public void describesNamedPairs() {
        // The wrapped object's simple class name starts the description. Each addPair takes the
        // value first and the name second, and appends name=value in call order; a null value
        // prints as null.
        ActionDispatcher description = new ActionDispatcher((Object) new StringBuilder());
        description.addPair(1, "a");
        description.addPair(null, "b");
        assertEquals("StringBuilder{a=1, b=null}", description.toString());
    }

    @Test
    public void sendsFidoRequestToConnectedService() {
        zzs service = new zzs();
        FidoRequest request = new FidoRequest("example.com", new byte[] {1});
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Selector 1 with a request makes accept pass the request to the service behind zzp and
        // complete the source with the request's first constructor argument.
        new ActionDispatcher(1, null, request).accept(new zzp(service), source);
        assertSame(request, service.received.get(0));
        assertEquals("example.com", source.getTask().getResult());
    }

    @Test
    public void createsEmptyMarkerAndLogsFailure() throws Exception {
        FileStore store = new FileStore(new File(context.getFilesDir(), "crash"));
        // A marker is an empty file created under the store's root directory.
        new ActionDispatcher(1, "crash_marker", store).createMarkerFile();
        assertTrue(new File(store.rootDir, "crash_marker").exists());
        new File(store.rootDir, "blocker").createNewFile();
        // The path cannot be created because "blocker" is a regular file; the failure is logged
        // with the marker name rather than thrown.
        new ActionDispatcher(1, "blocker/m", store).createMarkerFile();
        assertTrue(logged("Error creating marker: blocker/m"));
    }

    /**
     * Children are a=3, b=1, c=2. Each child is rewrapped as an IndexedNode of itself, so added()
     * can build per-child QueryParams that share the parent's index.
     */
    private static QueryParams children(Index index) {
        IndexedNode node = NodeFactory.create(Map.of("a", 3, "b", 1, "c", 2), null);
        node.children.replaceAll((key, child) -> new IndexedNode(child.value, child));
        return new QueryParams(node, index);
    }

    /**
     * Builds one CHILD_ADDED change per key, each carrying that child's params and no previous
     * name.
     */
    private static ArrayList<Change> added(QueryParams params, String... keys) {
        ArrayList<Change> changes = new ArrayList<>();
        for (String key : keys) {
            QueryParams child = new QueryParams(params.node.children.get(new ChildKey(key)), params.index);
            changes.add(new Change(EventType.CHILD_ADDED, child, new ChildKey(key), null, null));
        }
        return changes;
    }

    /**
     * Previous names come from the index order of the whole node, so a removed child still counts.
     * In key order a, b, c, the event for c reports b as its predecessor.
     */
    @Test
    public void childEventsFollowIndexOrderWithPreviousKey() {
        QueryParams params = children(new Index());
        ActionDispatcher view = new ActionDispatcher(new QuerySpec(new Path("/items"), params));
        ArrayList<DataEvent> events = new ArrayList<>();
        List<EventRegistration> registrations = Arrays.asList(new EventRegistration(EventType.CHILD_ADDED), new EventRegistration(EventType.VALUE));
        ArrayList<Change> changes = added(params, "a", "c");
        changes.add(new Change(EventType.CHILD_REMOVED, null, new ChildKey("b"), null, null));
        view.collectChildEvents(events, EventType.CHILD_ADDED, changes, registrations, params);
        assertEquals("c", events.get(0).change.childKey.name);
        assertEquals("b", events.get(0).change.prevName.name);
        assertEquals("c", events.get(1).change.prevName.name);
        // The same added children under PriorityIndex are appended to the same list, and the
        // fourth event also reports c as its predecessor.
        QueryParams byPriority = children(PriorityIndex.INSTANCE);
        new ActionDispatcher(new QuerySpec(new Path("/items"), byPriority)).collectChildEvents(events, EventType.CHILD_ADDED, added(byPriority, "a", "c"), registrations, byPriority);
        assertEquals("c", events.get(3).change.prevName.name);
        QueryParams other = children(new Index());
        // Params carrying a different Index object than the view's query are rejected with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> view.collectChildEvents(events, EventType.CHILD_ADDED, added(other, "a"), registrations, other));
    }

    @Test
    public void nodeHoldersGiveOnlyCompleteNodes() {
        QueryParams params = children(new Index());
        // Selector 29 pairs two holders. A node is returned only when its holder's first flag is
        // true, so the primary gives its node and the secondary gives null.
        ActionDispatcher holders = new ActionDispatcher(29, new NodeHolder(params, true, false), new NodeHolder(params, false, false));
        assertSame(params.node, holders.getPrimaryNode());
        assertNull(holders.getSecondaryNode());
        QueryParams filtered = children(PriorityIndex.INSTANCE);
        // withFilter swaps in the filtered params for the primary while the secondary still yields
        // null.
        ActionDispatcher withFilter = holders.withFilter(filtered, true, true);
        assertSame(filtered.node, withFilter.getPrimaryNode());
        assertNull(withFilter.getSecondaryNode());
    }

    @Test
    public void forwardsEventsAndLogsRemoteFailure() {
        ArrayList<String> seen = new ArrayList<>();
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        service.a = new MeasurementRuntime(new MeasurementLogger(), new WorkerThread(Thread.currentThread()));
        // Selector 1 with an interceptor hands origin and name to it, so "app:_s" is recorded.
        new ActionDispatcher(1, (zzdp) (o, n, b, t) -> seen.add(o + ":" + n), service).forwardEvent("app", "_s", new Bundle(), 5L);
        assertEquals(Arrays.asList("app:_s"), seen);
        // A RemoteException from the interceptor is caught and logged through the service's
        // runtime rather than propagated.
        new ActionDispatcher(1, (zzdp) (o, n, b, t) -> { throw new RemoteException(); }, service).forwardEvent("a", "b", null, 0L);
        assertTrue(logged("Event interceptor threw exception"));
    }

    @Test
    public void setOnDisconnectValidatesConvertsAndSchedules() {
        RealtimeConnection connection = new RealtimeConnection();
        connection.connectionState = LinkState.Connected;
        DatabaseRepo repo = new DatabaseRepo(connection, Runnable::run);
        // The list is converted to a map keyed by index strings, and the char 'y' becomes the
        // string "y". The connected state and direct executor let the task finish at once.
        Task task = new ActionDispatcher(1, repo, new Path("/users/ada")).queueTask(Arrays.asList("x", 'y'), null);
        assertTrue(task.isSuccessful());
        assertEquals(Map.of("0", "x", "1", "y"), connection.sent.get(0).data);
        // Paths under /.info are refused, as are values of an unsupported type.
        assertThrows(IllegalArgumentException.class, () -> new ActionDispatcher(1, repo, new Path("/.info/x")).queueTask("v", null));
        assertThrows(IllegalArgumentException.class, () -> new ActionDispatcher(1, repo, new Path("/a")).queueTask(new Object(), null));
    }

    @Test
    public void socketEventsGoToExecutorAndTextIsFramed() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MessageWriter writer = new MessageWriter(out);
        ArrayList<Runnable> queued = new ArrayList<>();
        Connection connection = new Connection(queued::add);
        ActionDispatcher socket = new ActionDispatcher(connection, writer);
        // postUpdate only queues delivery on the connection's executor; nothing reaches the
        // connection until the queued runnable runs.
        socket.postUpdate(new SocketEvent("hi"));
        assertTrue(connection.messages.isEmpty());
        queued.get(0).run();
        assertEquals(Arrays.asList("hi"), connection.messages);
        socket.writeBytes("hey");
        // The exact framed bytes written for "hey" are pinned.
        assertEquals("[-127, 3, 104, 101, 121]", Arrays.toString(out.toByteArray()));
    }

    /**
     * Builds an analytics message with a name and, when an origin is given, a params bundle whose
     * "_o" entry holds it.
     */
    private static Bundle message(String name, String origin) {
        Bundle data = new Bundle();
        data.putString("name", name);
        if (origin != null) {
            data.putBundle("params", new Bundle());
            data.getBundle("params").putString("_o", origin);
        }
        return data;
    }

    @Test
    public void analyticsMessagesGoByOrigin() {
        AnalyticsEventReceiver clx = new AnalyticsEventReceiver();
        AnalyticsEventReceiver others = new AnalyticsEventReceiver();
        // Origin "clx" goes to the first receiver. Any other origin, or none, goes to the second.
        // A message without a name reaches neither, which is why message 4 appears nowhere.
        ActionDispatcher listener = new ActionDispatcher(1, clx, others);
        listener.onAnalyticsMessage(1, message("purchase", "clx"));
        listener.onAnalyticsMessage(2, message("screen", "app"));
        listener.onAnalyticsMessage(3, message("open", null));
        listener.onAnalyticsMessage(4, message(null, "clx"));
        assertEquals(Arrays.asList("purchase"), clx.events);
        assertEquals(Arrays.asList("screen", "open"), others.events);
    }

    @Test
    public void treeVisitsCountForwardAndCollect() {
        PathTree tree = new PathTree();
        tree.set(new Path("/a"), 1);
        ActionDispatcher counter = new ActionDispatcher(22, tree, null);
        // Selector 22 counts visits to paths that hold a value in the tree. /a raises 0 to 1, and
        // /b, which has no value, leaves 1.
        assertEquals(1, counter.visit(new Path("/b"), "v", counter.visit(new Path("/a"), "v", 0)));
        ArrayList<Object> values = new ArrayList<>();
        // Selector 24 forwards visits to the inner selector-25 dispatcher and returns the
        // accumulator unchanged. Across the two visits, exactly one null lands in the list.
        ActionDispatcher forward = new ActionDispatcher(24, new ActionDispatcher(25, values, null), null);
        assertEquals("acc", forward.visit(new Path("/a"), true, "acc"));
        forward.visit(new Path("/b"), false, "acc");
        assertEquals(Arrays.asList((Object) null), values);
        ArrayList<Map.Entry> entries = new ArrayList<>();
        // Selector 26 records each visited path and value as a map entry.
        new ActionDispatcher(26, entries, null).visit(new Path("/c"), 7, null);
        assertEquals(new AbstractMap.SimpleEntry<>(new Path("/c"), 7), entries.get(0));
    }

    @Test
    public void reviewRunsOnConnectorHandlerOrFailsWithoutConnector() {
        ServiceConnector connector = new ServiceConnector(Looper.getMainLooper());
        // The request is posted to the connector's handler, so the task stays incomplete until the
        // main looper runs.
        Task task = new ActionDispatcher(new ReviewClient("app.pkg", connector)).requestReviewFlow();
        assertFalse(task.isComplete());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("app.pkg", ((Bundle) task.getResult()).getString("package_name"));
        assertEquals(Arrays.asList("app.pkg"), connector.requests);
        // Without a connector, the task fails at once with an s_2 exception.
        Task failed = new ActionDispatcher(new ReviewClient("app.pkg", null)).requestReviewFlow();
        assertTrue(failed.getException() instanceof s_2);
    }

    @Test
    public void storesStateEntry() {
        MeasurementService service = new MeasurementService(new MeasurementPrefs(context));
        // Selector 10 writes state 3 = 42 to preferences, and a fresh MeasurementPrefs on the same
        // context reads it back, so the write is persisted.
        new ActionDispatcher(10, new StateEntry(3, 42L), service).flushPending();
        assertEquals(Long.valueOf(42L), new MeasurementPrefs(context).readStates().get(3));
    }

    /**
     * Each tracker starts with one pending trigger URI marked for retry. retryEnabled decides
     * whether the TRIGGER_URI_RETRY flag is on.
     */
    private ForegroundTracker tracker(boolean retryEnabled) {
        MeasurementConfig config = new MeasurementConfig();
        if (retryEnabled) {
            config.enabledFlags.add(Flags.TRIGGER_URI_RETRY);
        }
        TriggerManager triggers = new TriggerManager();
        triggers.pendingUris.add("https://example.com/t");
        triggers.retryPending = true;
        return new ForegroundTracker(new Handler(Looper.getMainLooper()), new WorkerThread(Thread.currentThread()),
                new MeasurementPrefs(context), config, triggers, new MeasurementLogger());
    }

    @Test
    public void flushCancelsForegroundAndRetriesTriggers() {
        ForegroundTracker tracker = tracker(true);
        ForegroundRunnable pending = new ForegroundRunnable(tracker);
        pending.run();
        tracker.handler.postDelayed(pending, 1000);
        // Selector 11 removes the runnable posted for one second later, so idling two seconds must
        // leave the tracker inactive with its foreground flag cleared. With the retry flag on, the
        // pending URI is registered.
        new ActionDispatcher(11, pending, tracker).flushPending();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertFalse(tracker.active || tracker.getPreferences().foregroundFlag.get());
        assertEquals(Arrays.asList("https://example.com/t"), tracker.getTriggerManager().registeredUris);
        ForegroundTracker disabled = tracker(false);
        // With the flag off and no runnable, the pending URI is not registered.
        new ActionDispatcher(11, null, disabled).flushPending();
        assertTrue(disabled.getTriggerManager().registeredUris.isEmpty());
    }

    private CrashController controller(String report) throws Exception {
        // Each report name gets its own directory, so the controllers below never share files.
        CrashController controller = new CrashController(new File(context.getFilesDir(), "c" + report), Runnable::run);
        new File(controller.fileStore.reportsDir, report).createNewFile();
        controller.pendingReports.add("pending");
        return controller;
    }

    @Test
    public void crashTimeSendsPendingAndCachedReports() throws Exception {
        CrashController controller = controller("r1");
        // Selector 16 sends the queued "pending" report first, then each cached report prefixed
        // with the session id.
        Task task = new ActionDispatcher(16, "session-1", new CrashHandlerState(controller, true)).then(new AppSettings());
        assertTrue(task.isSuccessful());
        assertEquals(Arrays.asList("pending", "session-1/r1"), controller.reportStore.sent);
        CrashController noSession = controller("r2");
        new ActionDispatcher(16, "session-2", new CrashHandlerState(noSession, false)).then(new AppSettings());
        // When the state's flag is false, the prefix is "null" instead of the session id.
        assertEquals("null/r2", noSession.reportStore.sent.get(1));
        CrashController noSettings = controller("r3");
        // Null settings complete with a null result and send nothing.
        assertNull(new ActionDispatcher(16, "s", new CrashHandlerState(noSettings, true)).then((Object) null).getResult());
        assertTrue(noSettings.reportStore.sent.isEmpty());
    }

    @Test
    public void declinedReportsAreDeleted() throws Exception {
        CrashController controller = controller("r4");
        new File(controller.fileStore.rootDir, "session-abc").createNewFile();
        // A FALSE decision deletes cached reports and session files, then completes
        // unsentReportsHandled.
        new ActionDispatcher(1, null, controller).then(Boolean.FALSE);
        assertEquals(0, controller.fileStore.reportsDir.list().length);
        assertFalse(new File(controller.fileStore.rootDir, "session-abc").exists());
        assertTrue(controller.unsentReportsHandled.getTask().isComplete());
    }

    @Test
    public void approvedReportsAreSentOnceTaskSucceeds() throws Exception {
        CrashController controller = controller("r5");
        TaskCompletionSource<Object> ready = new TaskCompletionSource<>();
        // A TRUE decision completes the data collection task immediately, but sending waits for
        // the given task; setting its result triggers the send.
        Task sending = new ActionDispatcher(1, ready.getTask(), controller).then(Boolean.TRUE);
        assertTrue(controller.dataCollectionArbiter.dataCollectionTask.getTask().isComplete());
        assertTrue(controller.reportStore.sent.isEmpty());
        ready.setResult(null);
        assertEquals(Arrays.asList("null/r5"), controller.reportStore.sent);
    }

    @Test
    public void resendsWhenResultCarriesMessenger() {
        RpcClient client = new RpcClient();
        Bundle request = new Bundle();
        ActionDispatcher rpc = new ActionDispatcher(1, client, request);
        Task passed = Tasks.forResult(new Bundle());
        // A result without the "google.messenger" flag is returned as the same task object.
        assertSame(passed, rpc.then(passed));
        Bundle withMessenger = new Bundle();
        withMessenger.putBoolean("google.messenger", true);
        // With the flag set, the request is resent through the client, and the new result carries
        // rpc id "1".
        Task resent = (Task) rpc.then(Tasks.forResult(withMessenger));
        assertEquals("1", ((Bundle) resent.getResult()).getString("google.rpc.id"));
    }

    private static Binder binder(String descriptor) {
        Binder binder = new Binder();
        binder.attachInterface(null, descriptor);
        return binder;
    }

    @Test
    public void wrapsMessengerByDescriptor() throws Exception {
        // The binder's interface descriptor chooses the wrapper: IMessenger fills first with a
        // Messenger, IMessengerCompat fills second with a MessengerCompat, and any other
        // descriptor throws RemoteException.
        assertTrue(new ActionDispatcher(binder("android.os.IMessenger")).first instanceof Messenger);
        assertTrue(new ActionDispatcher(binder("com.google.android.gms.iid.IMessengerCompat")).second instanceof MessengerCompat);
        assertThrows(RemoteException.class, () -> new ActionDispatcher(binder("other")));
    }
}
