/*
 * Exercises DispatchRunnable, which takes a target object and an integer kind and, when run,
 * performs the action that kind selects on that target. Each test builds a target, passes it
 * through the static run helper together with a kind, and then checks the effect the test expects.
 * Tests that touch Android UI idle the Robolectric main looper afterwards so posted work finishes
 * before the assertions. Targets that need a queue get a WorkQueue built on Runnable::run, so
 * queued work executes inline and its effects can be asserted right after the call. Callback
 * results are collected in the shared seen list.
 */
package app.dispatch2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.SparseArray;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import async.TimerKind;
import async.WorkQueue;
import auth.Account;
import com.google.android.gms.tasks.Tasks;
import common.Holder;
import core.ConnectionState;
import core.PendingTransaction;
import crash.UserInfo;
import engine.MessageRouter;
import exec.TaskExecutor;
import fragment.Page;
import fragment.StateController;
import fragment.ViewOwner;
import index.BackfillScheduler;
import init.InitTask;
import io.flutter.embedding.engine.FlutterJNI;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import jobs.QueuedJob;
import loader.EngineLoader;
import local.Database;
import local.GarbageCollector;
import local.GcScheduler;
import local.IndexBackfill;
import local.LocalStorage;
import messaging.IntentJob;
import migration.OverlayMigration;
import model.ChangeBatch;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import persist.KeyMap;
import persist.MetadataWriter;
import platform.ChannelHandler;
import prefs.PrefsQueue;
import remote.Datastore;
import remote.OnlineTracker;
import remote.RemoteLayer;
import remote.Stream;
import remote.StreamState;
import shared.IdleTimer;
import shared.KeysSnapshot;
import sync.RefreshTask;
import window.LayoutInfo;
import work.JobRunner;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {
    /**
     * Robolectric's application context, used to build views and to open SharedPreferences.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Records, in order, what test callbacks receive; JUnit creates a new instance for each test
     * method, so every test starts with an empty list.
     */
    private final List<Object> seen = new ArrayList<>();

    /**
     * Builds a fresh DispatchRunnable for each call and runs it synchronously on the calling
     * thread, so anything it throws reaches the test directly and can be caught by assertThrows.
     */
    private static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    /**
     * Decodes the bytes with the platform default charset; used to parse the JSON written by the
     * crash metadata writer.
     */
    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    /**
     * Counts onPrepareOptionsMenu calls, so a test can tell that the menu was invalidated and
     * prepared again.
     */
    public static class MenuCounter extends ComponentActivity {
        int prepared;

        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
            prepared++;
            return true;
        }
    }

    @Test
    public void optionsMenuIsInvalidated() {
        MenuCounter activity = Robolectric.buildActivity(MenuCounter.class).setup().get();
        // setup() may already have prepared the menu, so the count is captured first and only the
        // single increment is compared.
        int before = activity.prepared;
        run(activity, 0);
        // Idles the main looper so any work the invalidation posted runs before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, activity.prepared);
    }

    @Test
    public void drawWatcherRunsPendingRunnableOnceAndKeepsAThrowingOne() {
        DrawWatcher watcher = Robolectric.buildActivity(ComponentActivity.class).setup().get().drawWatcher;
        watcher.pendingRunnable = () -> seen.add("drawn");
        // Two runs in a row show that the pending runnable is consumed: the first run calls it and
        // clears the field, so the second run adds nothing to seen.
        run(watcher, 1);
        run(watcher, 1);
        assertEquals(List.of("drawn"), seen);
        assertNull(watcher.pendingRunnable);
        // When the pending runnable throws, the test expects the exception to propagate and the
        // field to keep that same runnable rather than being cleared.
        Runnable failing = () -> { throw new IllegalStateException(); };
        watcher.pendingRunnable = failing;
        assertThrows(IllegalStateException.class, () -> run(watcher, 1));
        assertSame(failing, watcher.pendingRunnable);
    }

    @Test
    public void deferredActionIsPerformed() {
        run(new DeferredAction(() -> seen.add("done")), 2);
        assertEquals(List.of("done"), seen);
    }

    @Test
    public void transitioningViewsTurnInvisible() {
        // Two views confirm that kind 5 hides every view in the list, not only the first.
        ArrayList<View> views = new ArrayList<>(List.of(new View(context), new View(context)));
        run(views, 5);
        assertEquals(View.INVISIBLE, views.get(0).getVisibility());
        assertEquals(View.INVISIBLE, views.get(1).getVisibility());
    }

    @Test
    public void pageViewStateIsRestoredOnceAndDropped() {
        EditText text = new EditText(context);
        // The id is what ties the saved state to this view; saveHierarchyState stores state only
        // for views that have an id.
        text.setId(7);
        text.setText("saved");
        SparseArray<android.os.Parcelable> views = new SparseArray<>();
        text.saveHierarchyState(views);
        Bundle state = new Bundle();
        // The page looks for the saved view hierarchy under StateController.VIEW_STATE.
        state.putSparseParcelableArray(StateController.VIEW_STATE, views);
        // Changing the text after saving makes a restore observable, since only a restore can
        // bring back "saved".
        text.setText("changed");
        Page page = new Page(new ViewOwner(new StateController(text)), state);
        run(page, 6);
        assertEquals("saved", text.getText().toString());
        // savedViewState is dropped after the restore, so a later dispatch has nothing to apply a
        // second time.
        assertNull(page.savedViewState);
    }

    @Test
    public void processPausesAndStopsOnceNothingIsResumedOrStarted() {
        // With both counters left at zero, the test expects one dispatch to move the shared
        // instance from RESUMED down to CREATED and to set both sent flags.
        ProcessLifecycleOwner owner = ProcessLifecycleOwner.newInstance;
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        run(owner, 7);
        assertEquals(Lifecycle.State.CREATED, owner.registry.getCurrentState());
        assertTrue(owner.pauseSent && owner.stopSent);
    }

    @Test
    public void processStopWaitsForPauseAndPauseForNoResumed() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        // One resumed activity blocks the pause, and because a stop must follow a pause, the state
        // stays RESUMED and no stop is sent.
        owner.resumedCounter = 1;
        run(owner, 7);
        assertEquals(Lifecycle.State.RESUMED, owner.registry.getCurrentState());
        assertFalse(owner.stopSent);
        // With nothing resumed but one started, the pause goes through (RESUMED to STARTED) while
        // the stop is still held back.
        owner.resumedCounter = 0;
        owner.startedCounter = 1;
        run(owner, 7);
        assertEquals(Lifecycle.State.STARTED, owner.registry.getCurrentState());
        assertFalse(owner.stopSent);
    }

    @Test
    public void emptyLayoutIsReported() {
        // The cast gives the method reference a target type of consumers.Receiver; kind 8 is
        // expected to hand it a LayoutInfo with an empty item list.
        run((consumers.Receiver) seen::add, 8);
        assertTrue(((LayoutInfo) seen.get(0)).items.isEmpty());
    }

    @Test
    public void jobRunnerTaskGoesToItsExecutor() {
        // This executor only collects what is submitted, so the work can run only when the test
        // runs it.
        ArrayList<Runnable> submitted = new ArrayList<>();
        run(new JobRunner(new TaskExecutor(submitted::add), () -> seen.add("work")), 9);
        // Nothing ran inline, which shows kind 9 submits the task to the runner's executor instead
        // of running it.
        assertTrue(seen.isEmpty());
        submitted.get(0).run();
        assertEquals(List.of("work"), seen);
    }

    @Test
    public void markedUserIdIsWrittenOnce() throws Exception {
        File dir = Files.createTempDirectory("crash").toFile();
        // "s1" becomes the subdirectory that holds this session's user-data file.
        UserInfo info = new UserInfo("s1", new MetadataWriter(dir));
        File file = new File(dir, "s1/user-data");
        // Marking the value flags it as needing a write; the dispatch writes it and clears the
        // mark.
        info.userId.set("u1", true);
        run(info, 10);
        assertEquals("u1", new JSONObject(read(file)).getString("userId"));
        assertFalse(info.userId.isMarked());
        // The file is deleted and the dispatch repeated with the mark clear; the file must not
        // reappear, so only a marked value is written.
        file.delete();
        run(info, 10);
        assertFalse(file.exists());
        // A marked null is still written, as a JSON null rather than being skipped.
        info.userId.set(null, true);
        run(info, 10);
        assertTrue(new JSONObject(read(file)).isNull("userId"));
    }

    @Test
    public void markedKeysAreWrittenAndUnmarkedAreNot() throws Exception {
        File dir = Files.createTempDirectory("crash").toFile();
        KeysSnapshot snapshot = new KeysSnapshot(new UserInfo("s1", new MetadataWriter(dir)), true);
        // With a pending task set but the keys unmarked, the dispatch clears the task and writes
        // no internal-keys file.
        snapshot.pendingTask.set(new Object());
        run(snapshot, 11);
        assertNull(snapshot.pendingTask.get());
        assertFalse(new File(dir, "s1/internal-keys").exists());
        ((KeyMap) snapshot.keys.getReference()).values.put("k", "v");
        // Re-marking the same map after adding "k" is what makes the next dispatch write it out.
        snapshot.keys.set(snapshot.keys.getReference(), true);
        run(snapshot, 11);
        assertEquals("v", new JSONObject(read(new File(dir, "s1/internal-keys"))).getString("k"));
        assertFalse(snapshot.keys.isMarked());
    }

    @Test
    public void transactionRunsOnFreshTransactionAndCompletesOnQueue() {
        Holder runner = new Holder();
        Datastore datastore = new Datastore();
        runner.source = new RemoteLayer(datastore);
        // An inline queue makes the transaction and its completion finish before run returns.
        runner.queue = new WorkQueue(Runnable::run);
        // The operation stages a write on the PendingTransaction it receives and returns an
        // already finished task, so the completion can be checked at once.
        runner.operation = (async.TaskFunction) tx -> {
            ((PendingTransaction) tx).writes.put("docs/a", 1);
            return Tasks.forResult("done");
        };
        run(runner, 12);
        assertEquals("done", runner.completion.getTask().getResult());
        // The staged write shows up in the datastore's documents, so the operation's writes are
        // applied rather than dropped.
        assertEquals(1, datastore.documents.get("docs/a"));
    }

    @Test
    public void backfillWritesAPassAndRearms() {
        Database db = new Database();
        for (String key : List.of("d/a", "d/b", "d/c")) db.documentCache.docs.put(key, Map.of());
        // Three cached documents and a second argument of 2: the test expects a single pass to
        // index exactly two of them.
        IndexBackfill backfill = new IndexBackfill(db, 2);
        BackfillScheduler scheduler = new BackfillScheduler(backfill, new WorkQueue(Runnable::run));
        run(scheduler, 13);
        assertEquals(2, backfill.indexed.size());
        // The next pass is a real ScheduledFuture; its remaining delay must be near
        // backfillDelayMs, with 5000 ms of slack for slow test runs, and it is cancelled so it
        // cannot fire after the test.
        ScheduledFuture next = (ScheduledFuture) scheduler.task;
        assertTrue(next.getDelay(TimeUnit.MILLISECONDS) > IndexBackfill.backfillDelayMs - 5000);
        next.cancel(false);
    }

    @Test
    public void garbageCollectionDropsLeastRecentlyUsedAndSchedulesNext() {
        Database db = new Database();
        LocalStorage store = new LocalStorage();
        for (String key : List.of("d/a", "d/b", "d/c")) db.documentCache.docs.put(key, Map.of());
        // Last-used times 1, 3 and 2 make d/a the oldest; with a limit of 2, only d/a is removed
        // and d/b and d/c remain.
        store.lastUsed.putAll(Map.of("d/a", 1L, "d/b", 3L, "d/c", 2L));
        GcScheduler scheduler = new GcScheduler(new GarbageCollector(db, 2), store, new WorkQueue(Runnable::run));
        run(scheduler, 14);
        assertEquals(Set.of("d/b", "d/c"), db.documentCache.docs.keySet());
        assertTrue(scheduler.hasRun);
        ScheduledFuture next = (ScheduledFuture) scheduler.task;
        // After a run the next delay must exceed INITIAL_DELAY_MS, so later passes are scheduled
        // further out than the first; the future is cancelled afterwards.
        assertTrue(next.getDelay(TimeUnit.MILLISECONDS) > GcScheduler.INITIAL_DELAY_MS);
        next.cancel(false);
    }

    @Test
    public void overlayMigrationAppliesQueuedBatchesThenDropsMarker() {
        Database db = new Database();
        // d/a starts with n=1 and m=1; the batches set n to 2 and then 3 and add d/b, so applying
        // them in queue order gives d/a n=3 with m kept, and d/b x=1.
        db.documentCache.docs.put("d/a", Map.of("n", 1, "m", 1));
        db.mutationQueueFor(new Account("u1"), null).items.addAll(List.of(
                new ChangeBatch(Map.of("d/a", Map.of("n", 2), "d/b", Map.of("x", 1))),
                new ChangeBatch(Map.of("d/a", Map.of("n", 3)))));
        // The BUILD_OVERLAYS row is the marker that allows the migration to run; the test expects
        // it to be deleted when the migration finishes.
        db.execute("INSERT INTO data_migrations (migration_name) VALUES (?)", new Object[] {"BUILD_OVERLAYS"});
        run(new OverlayMigration(db), 15);
        Map overlays = db.overlayCacheFor(new Account("u1")).overlays;
        assertEquals(Map.of("d/a", Map.of("n", 3, "m", 1), "d/b", Map.of("x", 1)), overlays);
        assertTrue(db.query("SELECT migration_name FROM data_migrations").isEmpty());
    }

    @Test
    public void overlayMigrationWithoutMarkerDoesNothing() {
        Database db = new Database();
        db.mutationQueueFor(new Account("u1"), null).items.add(new ChangeBatch(Map.of("d/a", Map.of("n", 2))));
        // With no marker row, the migration leaves the overlay cache empty even though a batch is
        // queued.
        run(new OverlayMigration(db), 15);
        assertTrue(db.overlayCacheFor(new Account("u1")).overlays.isEmpty());
    }

    @Test
    public void openStreamResetsBackoffAndStartsOneIdleTimer() {
        Stream stream = new Stream(new WorkQueue(Runnable::run), TimerKind.LISTEN_STREAM_IDLE);
        // A nonzero backoff delay makes the reset to 0 on open observable.
        stream.backoff.currentDelayMs = 1000;
        run(new wrappers.StreamCallback(stream), 16);
        assertEquals(StreamState.Open, stream.state);
        assertEquals(0, stream.backoff.currentDelayMs);
        Object timer = stream.idleTimer;
        // A second open callback keeps the existing idle timer instead of starting another one.
        run(new wrappers.StreamCallback(stream), 16);
        assertSame(timer, stream.idleTimer);
        ((ScheduledFuture) timer).cancel(false);
    }

    @Test
    public void onlineTimeoutSetsOffline() {
        OnlineTracker tracker = new OnlineTracker();
        // Any non-null timeout counts as pending; kind 17 clears it and marks the tracker OFFLINE.
        tracker.timeout = new Object();
        run(tracker, 17);
        assertNull(tracker.timeout);
        assertEquals(ConnectionState.OFFLINE, tracker.state);
        tracker.state = ConnectionState.ONLINE;
        // While the state is ONLINE the same dispatch throws IllegalStateException and leaves the
        // state unchanged.
        assertThrows(IllegalStateException.class, () -> run(tracker, 17));
        assertEquals(ConnectionState.ONLINE, tracker.state);
    }

    @Test
    public void failuresAreRethrownWrapped() {
        OutOfMemoryError oom = new OutOfMemoryError();
        // Kind 18 throws an OutOfMemoryError whose cause is the given error; any other throwable
        // comes back wrapped in a RuntimeException with the original as its cause.
        assertSame(oom, assertThrows(OutOfMemoryError.class, () -> run(oom, 18)).getCause());
        IllegalStateException other = new IllegalStateException();
        RuntimeException wrapped = assertThrows(RuntimeException.class, () -> run(other, 18));
        assertSame(other, wrapped.getCause());
        IllegalStateException given = new IllegalStateException();
        // Kind 20 throws the target itself, unwrapped.
        assertSame(given, assertThrows(IllegalStateException.class, () -> run(given, 20)));
    }

    @Test
    public void idleTimerRestartsAndRunsItsTaskOnItsQueue() throws Exception {
        // The latch waits for two runs of the task, which needs the timer to reschedule itself
        // after the first run.
        CountDownLatch runs = new CountDownLatch(2);
        IdleTimer[] timer = new IdleTimer[1];
        timer[0] = new IdleTimer(new WorkQueue(Runnable::run), TimerKind.LISTEN_STREAM_IDLE, 10, () -> {
            runs.countDown();
            // On the second run the task clears scheduled so that no further runs follow once the
            // test is done.
            if (runs.getCount() == 0) timer[0].scheduled = null;
        });
        timer[0].restart();
        // The 5 second wait only bounds the test; with a 10 ms delay, two runs normally arrive
        // well before then.
        assertTrue(runs.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void idleTimerActsOnlyWhileScheduledAndOnItsQueue() {
        IdleTimer timer = new IdleTimer(new WorkQueue(Runnable::run), TimerKind.LISTEN_STREAM_IDLE, 10, () -> seen.add("ran"));
        // Run through the queue's executor without restart(), the timer is not scheduled and its
        // task does not run.
        timer.queue.executor.execute(new DispatchRunnable(timer, 19));
        assertTrue(seen.isEmpty());
        // Run directly from the test thread instead of through the queue, the timer throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class, () -> run(timer, 19));
    }

    @Test
    public void channelHandlerIsDeactivated() {
        ChannelHandler handler = new ChannelHandler();
        handler.active = true;
        run(handler, 21);
        assertFalse(handler.active);
    }

    @Test
    public void prefsQueueIsStoredWithSeparatorAfterEachItem() {
        SharedPreferences prefs = context.getSharedPreferences("queue", Context.MODE_PRIVATE);
        PrefsQueue queue = new PrefsQueue(prefs, "topics", ",");
        // An empty queue is stored as an empty string rather than the key being removed, so
        // getString returns "" and not the null default.
        run(queue, 22);
        assertEquals("", prefs.getString("topics", null));
        queue.items.addAll(List.of("a", "b"));
        run(queue, 22);
        // The separator follows every item, the last one included, so "a" and "b" are stored as
        // "a,b,".
        assertEquals("a,b,", prefs.getString("topics", null));
    }

    @Test
    public void slowMessagingIntentIsFinished() {
        IntentJob job = new IntentJob(new Intent("com.google.android.c2dm.intent.RECEIVE"));
        // Kind 23 completes the job's completion with a null result.
        run(job, 23);
        assertTrue(job.completion.getTask().isComplete());
        assertNull(job.completion.getTask().getResult());
    }

    @Test
    public void routerDrainsUntilAHandlerIsActive() {
        MessageRouter router = new MessageRouter();
        // The second job assigns the result of seen.add, which is true, to activeHandler, so
        // draining stops after it and the third job stays queued.
        router.queued.addAll(List.of(new QueuedJob(() -> seen.add(1)),
                new QueuedJob(() -> router.activeHandler = seen.add(2)), new QueuedJob(() -> seen.add(3))));
        run(router, 24);
        assertEquals(List.of(1, 2), seen);
        assertEquals(1, router.queued.size());
    }

    @Test
    public void refreshHandsSourceValueToListener() {
        // The source's value, 42, is passed unchanged to the listener.
        run(new RefreshTask(() -> 42, seen::add), 25);
        assertEquals(List.of(42), seen);
    }

    @Test
    public void engineLoaderPrefetchesFontManager() {
        FlutterJNI jni = new FlutterJNI();
        // One dispatch is expected to prefetch the font manager exactly once.
        run(new InitTask(new EngineLoader(jni)), 26);
        assertEquals(1, jni.fontManagerPrefetches);
    }

    @Test
    public void platformTaskIsUpdatedWithFalse() {
        // Kind 28 passes false to the platform task.
        run((io.flutter.plugin.platform.PlatformTask) seen::add, 28);
        assertEquals(List.of(false), seen);
    }

    @Test
    public void otherKindsCompleteResultHandlerWithNullButKind27DoesNothing() {
        // Kinds 3, 4 and 29 each complete the handler with null while kind 27 adds nothing, so
        // three nulls are expected for four dispatches.
        for (int kind : new int[] {3, 4, 29, 27}) run((channels.ResultHandler) seen::add, kind);
        assertEquals(Arrays.asList(null, null, null), seen);
    }
}
