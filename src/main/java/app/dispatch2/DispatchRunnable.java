/*
 * Runs one of many small deferred jobs, chosen by a kind number given together with a target
 * object. The target is cast to the type that kind expects, so a mismatched target fails with a
 * ClassCastException at run time. Jobs include activity and fragment UI updates, process lifecycle
 * events, local database maintenance, stream and connectivity timers, persisting user metadata and
 * preferences, and draining a message queue. Several kinds reschedule themselves or hand follow-up
 * work to a queue or executor, and three private helpers hold the longer jobs that lock before
 * reading shared state.
 */
package app.dispatch2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import async.QueueUtil;
import async.TaskFunction;
import async.TimerKind;
import async.WorkQueue;

import auth.Account;

import callbacks.PairTask;

import channels.ResultHandler;

import checks.Assertions;

import collections.EmptyItems;

import com.google.android.gms.tasks.Task;

import common.Holder;

import config.Options;

import constants.Values;

import consumers.Receiver;

import core.ConnectionState;
import core.PendingTransaction;

import crash.UserInfo;

import engine.MessageRouter;

import exec.TaskExecutor;

import fragment.Page;
import fragment.Transitions;
import fragment.ViewOwner;

import index.BackfillScheduler;

import init.InitTask;

import io.flutter.plugin.platform.PlatformTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicMarkableReference;

import jobs.QueuedJob;

import local.CollectionResults;
import local.Database;
import local.DocumentCache;
import local.DocumentsView;
import local.GarbageCollector;
import local.GcScheduler;
import local.IndexBackfill;
import local.LocalStorage;
import local.MutationStore;
import local.OverlayCache;
import local.RowCollector;

import logging.Diagnostics;

import messaging.IntentJob;

import migration.OverlayMigration;

import model.ChangeBatch;

import persist.KeyMap;
import persist.MetadataWriter;

import platform.ChannelHandler;

import prefs.PrefsQueue;

import remote.OnlineTracker;
import remote.RemoteLayer;
import remote.Stream;
import remote.StreamState;
import remote.StreamTask;

import shared.IdleTimer;
import shared.KeysSnapshot;

import sync.RefreshTask;

import tasks.LambdaTask;

import window.LayoutInfo;

import work.JobRunner;

import wrappers.StreamCallback;

public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                break;

            case 1:
                DrawWatcher watcher = (DrawWatcher) target;
                Runnable pending = watcher.pendingRunnable;
                if (pending != null) {
                    pending.run();
                    // The field is cleared only after the runnable returns; if the runnable
                    // throws, it stays set.
                    watcher.pendingRunnable = null;
                }

                break;
            case 2:
                DeferredAction.perform((DeferredAction) target);
                break;
            case 5:
                ArrayList transitioningViews = (ArrayList) target;
                // 4 is View.INVISIBLE, so each view in the list is hidden but keeps its layout
                // space.
                Transitions.setVisibility(4, transitioningViews);
                break;
            case 6:
                Page page = (Page) target;
                ViewOwner viewOwner = page.viewOwner;
                Bundle savedViewState = page.savedViewState;
                viewOwner.stateController.restore(savedViewState);
                // The saved state is dropped after restoring so that it is applied only once.
                page.savedViewState = null;
                break;
            case 7:
                ProcessLifecycleOwner processOwner = (ProcessLifecycleOwner) target;
                ProcessLifecycleOwner sharedOwner = ProcessLifecycleOwner.newInstance;
                int resumed = processOwner.resumedCounter;
                LifecycleRegistry registry = processOwner.registry;
                // Pause is sent only if no activity has resumed since this job was queued. Stop
                // also needs zero started activities and a pause already marked as sent, so stop
                // is never sent before pause.
                if (resumed == 0) {
                    processOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }

                if (processOwner.startedCounter == 0 && processOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processOwner.stopSent = true;
                }
                break;
            case 8:
                Receiver callback = (Receiver) target;
                // Delivers a layout whose item list is empty.
                callback.accept(new LayoutInfo(EmptyItems.INSTANCE));
                break;
            case 9:
                JobRunner runner = (JobRunner) target;
                LambdaTask runnerTask = new LambdaTask(runner, 4);
                TaskExecutor executor = runner.executor;
                // The runner's work is wrapped as a task and submitted to its executor instead of
                // running on this thread.
                executor.submit(runnerTask);
                break;
            case 10:
                dispatchPendingValue();
                break;
            case 11:
                dispatchMap();
                break;
            case 12:
                Holder holder = (Holder) target;
                RemoteLayer remoteLayer = (RemoteLayer) holder.source;
                PendingTransaction transaction = new PendingTransaction(remoteLayer.datastore);
                // The operation gets a new transaction over the remote layer's datastore. Its
                // completion listener runs on the holder's queue executor and receives both the
                // holder and that transaction.
                Task operationTask = (Task) ((TaskFunction) holder.operation).apply(transaction);
                WorkQueue completionQueue = (WorkQueue) holder.queue;
                operationTask.addOnCompleteListener(completionQueue.executor, new PairTask(1, holder, transaction));
                break;
            case 13:
                BackfillScheduler scheduler = (BackfillScheduler) target;
                IndexBackfill backfill = scheduler.backfiller;
                LambdaTask backfillTask = new LambdaTask(backfill, 22);
                // The backfill runs inside a single transaction that returns the number of
                // documents written, and that number is logged.
                int documentsWritten = ((Integer) backfill.persistence.runInTransaction("Backfill Indexes", backfillTask)).intValue();
                Diagnostics.log(1, "IndexBackfiller", "Documents written: %s", documentsWritten);
                long backfillDelay = IndexBackfill.backfillDelayMs;
                WorkQueue backfillQueue = scheduler.queue;
                // A new instance of this same kind is queued after the backfill delay, so each run
                // schedules the next one; the returned handle is kept on the scheduler.
                DispatchRunnable next = new DispatchRunnable(scheduler, 13);
                scheduler.task = backfillQueue.enqueueAfterDelay(TimerKind.INDEX_BACKFILL, backfillDelay, next);
                break;
            case 14:
                GcScheduler gcScheduler = (GcScheduler) target;
                GarbageCollector collector = gcScheduler.collector;
                LocalStorage localStore = gcScheduler.localStore;
                PairTask collectTask = new PairTask(6, collector, localStore);
                CollectionResults results = (CollectionResults) collector.persistence.runInTransaction("Collect garbage", collectTask);
                // hasRun is set before schedule() is called, so the scheduling that follows
                // already sees this run as done.
                gcScheduler.hasRun = true;
                gcScheduler.schedule();
                break;
            case 15:
                OverlayMigration migration = (OverlayMigration) target;
                // A one-element array lets the row collector set the flag from inside the query
                // callback.
                Boolean[] found = {Boolean.FALSE};
                Database database = migration.database;
                RowCollector migrationCollector = new RowCollector(found, 3);
                database.query("SELECT migration_name FROM data_migrations").forEach(migrationCollector);
                // The rebuild runs only if the collector set the flag. For each user with a
                // mutation queue, every key touched by that user's batches is gathered, the cached
                // documents for those keys are loaded, and their overlays are recalculated.
                if (found[0]) {
                    HashSet userIds = new HashSet();
                    Database uidDatabase = migration.database;
                    RowCollector uidCollector = new RowCollector(userIds, 4);
                    uidDatabase.query("SELECT DISTINCT uid FROM mutation_queues").forEach(uidCollector);
                    DocumentCache documentCache = migration.database.documentCache;
                    Iterator iterator = userIds.iterator();

                    while (iterator.hasNext()) {
                        Account account = new Account((String) iterator.next());
                        Database userDatabase = migration.database;
                        MutationStore mutations = userDatabase.mutationQueueFor(account, userDatabase.indexManagerFor(account));
                        HashSet keys = new HashSet();
                        Iterator batchIterator = mutations.list().iterator();

                        while (batchIterator.hasNext()) {
                            Set batchKeys = ((ChangeBatch) batchIterator.next()).keys();
                            keys.addAll(batchKeys);
                        }

                        OverlayCache overlayCache = migration.database.overlayCacheFor(account);
                        Database viewDatabase = migration.database;
                        DocumentsView documentsView = new DocumentsView(documentCache, mutations, overlayCache, viewDatabase.indexManagerFor(account));
                        Set documents = documentCache.getAll(keys);
                        documentsView.recalculateOverlays(documents);
                    }

                    Database cleanupDatabase = migration.database;
                    Object[] args = new Object[1];
                    int code = Values.code;
                    args[0] = "BUILD_OVERLAYS";
                    // The BUILD_OVERLAYS row is deleted only after every user has been processed,
                    // so a run that throws partway leaves the row in place.
                    cleanupDatabase.execute("DELETE FROM data_migrations WHERE migration_name = ?", args);
                }
                break;
            case 16:
                StreamCallback streamCallback = (StreamCallback) target;
                // The identity hash, logged in hex, tells apart stream instances of the same
                // class.
                int identityHash = System.identityHashCode(streamCallback.stream);
                Diagnostics.log(1, streamCallback.stream.getClass().getSimpleName(), "(%x) Stream is open", identityHash);
                Stream stream = streamCallback.stream;
                stream.state = StreamState.Open;
                // Reaching the open state resets the backoff, so the next failure starts retrying
                // from its initial delay.
                stream.backoff.reset();

                // An idle timer is started only if none is pending, so reopening the stream does
                // not stack timers.
                if (stream.idleTimer == null) {
                    StreamTask idleTask = new StreamTask(stream, 1);
                    long idleTimeout = Stream.idleTimeoutMs;
                    stream.idleTimer = stream.scheduler.enqueueAfterDelay(stream.timerId, idleTimeout, idleTask);
                }
                break;
            case 17:
                OnlineTracker tracker = (OnlineTracker) target;
                tracker.timeout = null;
                // This job is the timeout for the unknown connection state; if the state has
                // already changed, the assertion fails because the timer should have been
                // cancelled.
                Assertions.check("Timer should be canceled if we transitioned to a different state.", tracker.state == ConnectionState.UNKNOWN);
                int seconds = 10;
                // With seconds = 10 the message reads "Backend didn't respond within 10 seconds",
                // and then the state is set to offline.
                tracker.logIssue(String.format(Locale.ENGLISH, "Backend didn't respond within %d seconds\n", seconds));
                tracker.setState(ConnectionState.OFFLINE);
                break;
            case 18:
                Throwable throwable = (Throwable) target;
                // Out-of-memory is rethrown as a new OutOfMemoryError with the original as its
                // cause, so it stays an Error. Any other throwable is wrapped in a
                // RuntimeException, which means this case always throws.
                if (throwable instanceof OutOfMemoryError) {
                    OutOfMemoryError error = new OutOfMemoryError("Firestore (25.1.1) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.");
                    error.initCause(throwable);
                    throw error;
                }

                throw new RuntimeException("Internal error in Cloud Firestore (25.1.1).", throwable);
            case 19:
                IdleTimer idleTimer = (IdleTimer) target;
                WorkQueue timerQueue = idleTimer.queue;
                // Must run on the timer's queue. The task runs only while a timer is still
                // scheduled, and restart is called before the task runs.
                timerQueue.checkOnQueue();
                if (idleTimer.scheduled != null) {
                    idleTimer.restart();
                    idleTimer.task.run();
                }
                break;
            case 20:
                RuntimeException runtimeException = (RuntimeException) target;
                Options options = QueueUtil.options;
                // Rethrows the stored exception on whichever thread runs this job.
                throw runtimeException;
            case 21:
                ChannelHandler channelHandler = (ChannelHandler) target;
                Object lock = ChannelHandler.LOCK;
                // Marks the channel handler inactive.
                channelHandler.setActive(false);
                break;
            case 22:
                persistJoinedList();
                break;
            case 23:
                IntentJob intentJob = (IntentJob) target;
                String action = intentJob.intent.getAction();
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + action + " finishing.");
                // After the warning, the completion is set to null so that anything waiting on it
                // can continue; trySetResult has no effect if the completion was already set.
                intentJob.completion.trySetResult(null);
                break;
            case 24:
                MessageRouter router = (MessageRouter) target;
                while (true) {
                    ArrayList queued = router.queued;
                    // Jobs run in order from the head of the queue while no handler is active. A
                    // job is removed only after it has run, so if a job throws it stays at the
                    // head, and if a job sets an active handler the loop stops before the next
                    // one.
                    if (queued.isEmpty() || router.activeHandler != null) {
                        break;
                    }

                    QueuedJob queuedJob = (QueuedJob) queued.get(0);
                    queuedJob.action.run();
                    queued.remove(0);
                }

                break;
            case 25:
                RefreshTask refreshTask = (RefreshTask) target;
                // Reads the source now and passes the value to the listener on this thread.
                refreshTask.listener.update(refreshTask.source.read());
                break;
            case 26:
                ((InitTask) target).loader.flutterJni.prefetchDefaultFontManager();
                break;
            case 27:
                // this kind has nothing left to run
                break;
            case 28:
                PlatformTask platformTask = (PlatformTask) target;
                platformTask.update(false);
                break;
            default:
                ((ResultHandler) target).complete(null);
                break;
        }

    }

    /**
     * Takes the key map only if its reference is marked, clearing the mark under the snapshot's
     * lock, and then writes the keys after the lock is released. pendingTask is reset to null
     * before anything else.
     */
    private final void dispatchMap() {
        KeysSnapshot snapshot = (KeysSnapshot) target;
        snapshot.pendingTask.set(null);
        Map keys;

        synchronized (snapshot) {
            AtomicMarkableReference keysRef = snapshot.keys;
            boolean isMarked = keysRef.isMarked();
            if (isMarked) {
                AtomicMarkableReference markedRef = snapshot.keys;
                KeyMap keyMap = (KeyMap) markedRef.getReference();
                // The map's snapshot is taken and the mark cleared inside the same lock, so a
                // change marked after this point leads to another write.
                keys = keyMap.snapshot();
                keysRef = snapshot.keys;
                KeyMap current = (KeyMap) keysRef.getReference();
                keysRef.set(current, false);
            } else {
                keys = null;
            }
        }

        // Null keys mean nothing was marked, so there is nothing to write.
        if (keys != null) {
            UserInfo info = snapshot.metadata;
            String sessionId = info.sessionId;
            MetadataWriter writer = info.store;
            writer.writeKeys(sessionId, keys, snapshot.internal);
        }

    }

    /**
     * Follows the same mark-and-clear pattern for the user id: the value and its mark are read and
     * reset under the reference's lock, and the store write happens after the lock is released. A
     * marked user id can be null and must still be written, which is why the separate changed flag
     * is tested instead of value.
     */
    private final void dispatchPendingValue() {
        UserInfo info = (UserInfo) target;
        String value;
        boolean changed;
        synchronized (info.userId) {
            AtomicMarkableReference userRef = info.userId;
            boolean isMarked = userRef.isMarked();
            changed = false;
            if (isMarked) {
                value = (String) info.userId.getReference();
                AtomicMarkableReference markedRef = info.userId;
                markedRef.set(value, false);
                changed = true;
            } else {
                value = null;
            }
        }

        if (changed) {
            String sessionId = info.sessionId;
            info.store.writeUserId(sessionId, value);
        }

    }

    /**
     * Joins every queued item, each followed by the separator, and stores the result under the
     * key. For example, items a and b with separator "," give "a,b,". The deque's lock is held
     * through the synchronous commit, so the saved string matches the deque at that moment.
     */
    private final void persistJoinedList() {
        PrefsQueue queue = (PrefsQueue) target;
        ArrayDeque items = queue.items;
        synchronized (items) {
            SharedPreferences preferences = queue.preferences;
            SharedPreferences.Editor editor = preferences.edit();
            String key = queue.key;
            StringBuilder builder = new StringBuilder();
            Iterator iterator = queue.items.iterator();

            while (iterator.hasNext()) {
                CharSequence item = (CharSequence) iterator.next();
                builder.append(item);
                builder.append(queue.separator);
            }

            String joined = builder.toString();
            editor.putString(key, joined).commit();
        }

    }
}
