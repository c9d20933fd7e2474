/*
 * Acts as one callback object whose int mode selects among many unrelated behaviours, with two
 * untyped fields holding the selected variant's state. Each constructor sets the mode and fills
 * those fields. Each method casts them to the types its variant expects, so calling a method on a
 * dispatcher built for another variant fails with a ClassCastException or reads the wrong state.
 * The behaviours include caching availability codes, deciding whether to send or delete cached
 * crash reports, and turning query changes into child events with predecessor keys. Others route
 * analytics messages, request a review flow, write socket frames, resend messenger requests and
 * flush pending measurement state.
 */
package app.services;

import misc.Marker;
import misc.SuccessContinuations;

import connector.ConnectorTask;
import connector.ReviewRequestTask;
import connector.ServiceConnector;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.internal.t_2;
import com.google.android.gms.common.api.s_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.f_2;
import com.google.android.gms.internal.fido.zzp;
import com.google.android.gms.internal.fido.zzs;
import com.google.android.gms.internal.measurement.zzdp;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import analytics.AnalyticsEventReceiver;

import availability.AvailabilityChecker;
import availability.AvailabilityCheckerBase;

import callbacks.TaskCompletionCallback;

import collection.CollectionArbiter;

import concurrency.BackgroundExecutor;

import config.ConfigSource;

import connection.Connection;

import continuations.ReportSendContinuation;

import conversion.ValueConverter;

import core.CoreContext;
import core.EventRegistration;
import core.Path;
import core.TaskScheduler;

import crash.CrashController;
import crash.CrashHandlerState;
import crash.SessionFileFilter;

import fido.FidoRequest;

import logging.PlayLogger;

import messenger.MessengerCompat;
import messenger.RpcClient;
import messenger.RpcExecutors;

import nodes.NodeFactory;

import persistence.FileStore;
import persistence.ReportPersistence;

import review.ReviewClient;

import settings.AppSettings;

import sorted.NodeSet;

import sorting.OrderingComparator;

import app.tasks2.DispatchTask;

import text.TextJoiner;

import util.Equality;

import utilities.PathTree;
import utilities.TaskPair;
import utilities.TaskUtils;
import utilities.TreeVisitor;
import utilities.Validation;

import validation.PathValidator;

import view.Change;
import view.EventType;
import view.NodeHolder;
import view.QuerySpec;

import measurement.Flags;
import measurement.ForegroundRunnable;
import measurement.ForegroundTracker;
import measurement.MeasurementCallback;
import measurement.MeasurementLogger;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.SelectorRunnable;
import measurement.StateEntry;

import snapshot.ChildKey;
import snapshot.Index;
import snapshot.IndexedNode;
import snapshot.NamedNode;
import snapshot.PriorityIndex;
import snapshot.QueryParams;

import socket.MessageWriter;
import socket.SocketEvent;

/**
 * Multi-purpose callback whose behaviour is selected by {@link #mode}.
 * <p>
 * {@link #first} and {@link #second} hold the state of the selected variant.
 */
public final class ActionDispatcher implements ActionHandler, ActionListener, Continuation, t_2, MeasurementCallback, SuccessContinuation, TreeVisitor {

    /**
     * The current mode of operation for this dispatcher.
     */
    public int mode;

    /**
     * The primary data store or reference.
     */
    public Object first;

    /**
     * The secondary data store or reference.
     */
    public Object second;

    /**
     * Creates the variant that caches availability results per minimum APK version.
     */
    public ActionDispatcher() {
        // Mode 7 keeps, in first, a map from minimum APK version to the status code last resolved
        // for it; second is the checker that resolveErrorCode consults only on a cache miss.
        mode = 7;
        first = new SparseIntArray();
        second = AvailabilityChecker.instance;
    }

    /**
     * Appends a {@code key=value} entry to the description built by {@link #toString()}.
     */
    public final void addPair(Object value, final String key) {
        // Needs first to be the list created by the single-Object constructor (mode 6); for
        // example addPair(3, "count") appends "count=3", and a null value is rendered as "null" by
        // String.valueOf.
        final String pair = TextJoiner.concat(key, "=", String.valueOf(value));
        ((List<String>) first).add(pair);
    }

    /**
     * Sends the request held in {@link #second} to the connected service, reporting to the given completion source.
     */
    @Override
    public final void accept(final Object action, final Object request) {
        // The request comes from second and the completion source from the second argument;
        // wrapping the source in a callback lets the service reply settle the caller's task.
        final FidoRequest fidoRequest = (FidoRequest) second;
        final f_2 client = (zzp) action;
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource) request;
        final TaskCompletionCallback callback = new TaskCompletionCallback(taskCompletionSource);
        ((zzs) client.getService())
                .zzc(callback, fidoRequest);
    }

    /**
     * Creates an empty marker file named by {@link #first} in the store's root directory.
     */
    public final void createMarkerFile() {
        // An IOException is caught and logged, so a failed create leaves no marker but still
        // returns normally; createNewFile's result is ignored, so an already existing marker is
        // kept as is.
        try {
            final FileStore store = (FileStore) second;
            final String markerName = (String) first;
            store.getClass();
            new File(store.rootDir, markerName).createNewFile();
        } catch (final IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + first, e);
        }
    }

    /**
     * Sorts the changes of the given event type and adds an event for each registration that responds to it.
     */
    public final void collectChildEvents(final ArrayList collectedList, final EventType eventType,
                                         final ArrayList events, final List childEventRegistrations, final QueryParams queryParams) {
        // Only changes whose type equals the requested eventType are kept; everything else in
        // events is ignored by this call.
        final ArrayList<Change> changes = new ArrayList<>();

        for (final Change event : (ArrayList<Change>) events)
            if (event.eventType.equals(eventType))
                changes.add(event);

        // Sorting happens once before the registration loop, so every registration receives the
        // changes in the same order.
        Collections.sort(changes, new OrderingComparator(this, 2));
        // Events are produced per change and then per responding registration; for example 3
        // matching changes and 2 responding registrations add 6 events, grouped by change.
        for (final Change change : changes) {
            for (final EventRegistration eventRegistration : (List<EventRegistration>) childEventRegistrations)
                if (eventRegistration.respondsTo(eventType)) {
                    final Change newChange;
                    // VALUE and CHILD_REMOVED changes are forwarded unchanged; every other type is
                    // rebuilt with the key of the child that precedes it.
                    if (!change.eventType.equals(EventType.VALUE) && !change.eventType.equals(EventType.CHILD_REMOVED)) {
                        final IndexedNode node = change.snapshot.node;
                        final Index ownIndex = (Index) second;
                        final PriorityIndex priorityIndex = PriorityIndex.INSTANCE;
                        final Index paramsIndex = queryParams.index;

                        // The query must be ordered by the priority index or by the index stored
                        // in second at construction; any other index throws before the predecessor
                        // lookup.
                        if (!paramsIndex.equals(priorityIndex) && !paramsIndex.equals(ownIndex))
                            throw new IllegalArgumentException("Index not available in IndexedNode!");

                        // Must run before indexedSet is read below, because that read decides
                        // which lookup path is taken.
                        queryParams.ensureIndexed();

                        final ChildKey prevChildKey;
                        // When indexedSet equals the FALLBACK marker, the predecessor is asked of
                        // the node directly; otherwise it is found in the sorted set by pairing
                        // the child key with the change's node.
                        boolean noIndexedSet = Equality.areEqual(queryParams.indexedSet, QueryParams.FALLBACK);
                        final ChildKey childKey = change.childKey;
                        if (noIndexedSet)
                            prevChildKey = queryParams.node.getPredecessorChildKey(childKey);
                        else {
                            final NodeSet indexedSet = queryParams.indexedSet;
                            final NamedNode namedNode = new NamedNode(childKey, node);
                            final NamedNode predecessor = indexedSet.map.predecessor(namedNode);
                            // A null predecessor means the child sorts first, so prevChildKey
                            // stays null.
                            prevChildKey = predecessor != null ? predecessor.name : null;
                        }

                        // The rebuilt change copies type, snapshot, key and old snapshot and only
                        // adds the predecessor key.
                        newChange = new Change(change.eventType, change.snapshot, change.childKey, prevChildKey, change.oldSnapshot);
                    } else
                        newChange = change;
                    // Every event is created against the QuerySpec held in first.
                    collectedList.add(eventRegistration.createEvent(newChange, (QuerySpec) this.first));
                }
        }
    }

    /**
     * Returns the node of the primary holder if it is fully initialized, otherwise null.
     */
    public final IndexedNode getPrimaryNode() {
        // Returns null rather than a partial node while the holder is not fully initialized, so
        // callers must handle null.
        return ((NodeHolder) this.first).fullyInitialized ? ((NodeHolder) this.first).getNode() : null;
    }

    /**
     * Returns the node of the secondary holder if it is fully initialized, otherwise null.
     */
    public final IndexedNode getSecondaryNode() {
        return ((NodeHolder) this.second).fullyInitialized ? ((NodeHolder) this.second).getNode() : null;
    }

    /**
     * Forwards an event to the intercepting service, logging a remote failure.
     */
    public final void forwardEvent(final String origin, final String event, final Bundle data, final long timestamp) {
        // A RemoteException is not rethrown; it is logged only when the runtime read from second
        // is non-null, otherwise the failed event is dropped silently.
        try {
            ((zzdp) first).zza(origin, event, data, timestamp);
        } catch (final RemoteException e) {
            final MeasurementRuntime runtime = ((AppMeasurementDynamiteService) second).a;
            if (runtime != null) {
                final MeasurementLogger logger = runtime.logger;
                // The logger is initialized before its error channel is used.
                MeasurementRuntime.ensureInitialized(logger);
                logger.error.logWithArg("Event interceptor threw exception", e);
            }
        }
    }

    /**
     * Validates and converts the value, schedules the work and returns its pending task.
     */
    public final Task queueTask(final Object value, final IndexedNode priority) {
        // Checks run in order: path, value against path, conversion, converted value; any failure
        // throws before anything is scheduled.
        Validation.checkPath((Path) second);
        final Path queryPath = (Path) second;
        new PathValidator(queryPath).validate(value);
        final Object dbValue = ValueConverter.convert(value);
        Validation.checkValue(dbValue);
        final IndexedNode node = NodeFactory.create(dbValue, priority);
        // The returned task belongs to the pair handed to the scheduled DispatchTask, so it is
        // returned at once and is still pending at that point.
        final TaskPair taskPair = TaskUtils.newTaskPair();
        ((TaskScheduler) first).schedule(new DispatchTask(this, node, taskPair, 27));
        return (Task) taskPair.task;
    }

    /**
     * Handles the socket event on the connection's executor.
     */
    public final void postUpdate(final SocketEvent info) {
        ((Connection) second).executor.execute(new SelectorRunnable(14, this, info));
    }

    /**
     * Handles an analytics listener message; events from origin "clx" go to the first receiver, others to the second.
     */
    public final void onAnalyticsMessage(final int what, final Bundle data) {
        // Locale.US keeps the %d formatting independent of the device locale; the text is built
        // even when verbose logging is off.
        final String message = String.format(Locale.US, "Analytics listener received message. ID: %d, Extras: %s", what, data);
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))
            Log.v("FirebaseCrashlytics", message, null);

        // Messages without a "name" string are ignored.
        final String eventName = data.getString("name");
        if (eventName == null)
            return;

        // A missing params bundle becomes empty, so its origin reads as null and the event is
        // routed to second.
        Bundle params = data.getBundle("params");
        if (params == null)
            params = new Bundle();

        final String origin = params.getString("_o");
        // For example origin "clx" goes to first, while any other origin or none goes to second; a
        // null receiver means the event is dropped.
        final Object listener = "clx".equals(origin) ? first : second;
        if (listener != null)
            ((AnalyticsEventReceiver) listener).onEvent(params, eventName);
    }

    /**
     * Adds the value, or a path/value entry, to the collected list.
     */
    public final void addEntry(final Path key, final Object value) {
        // Mode 25 collects bare values; every other mode collects immutable path/value entries,
        // keeping both.
        switch (this.mode) {
            case 25:
                ((ArrayList<Object>) first).add(value);
                break;
            default:
                ((List) first).add(new AbstractMap.SimpleImmutableEntry<>(key, value));
        }
    }

    /**
     * Requests the in-app review flow, failing when the store service is unavailable.
     */
    public final Task requestReviewFlow() {
        final ReviewClient client = (ReviewClient) this.first;
        ReviewClient.LOGGER.log("requestInAppReview (%s)", new Object[]{client.packageName});
        final ServiceConnector connector = client.connector;
        final Task task;
        // Without a connector the review flow cannot start, so an already failed task is returned
        // after logging.
        if (connector == null) {
            final Object[] objects = new Object[0];
            if (Log.isLoggable("PlayCore", Log.ERROR))
                Log.e("PlayCore", PlayLogger.format(ReviewClient.LOGGER.prefix, "Play Store app is either not installed or not the official version", objects));

            task = Tasks.forException(new s_2());
        } else {
            // The same source is passed for both completion roles; the work is posted to the
            // connector's handler, so this method returns the source's task immediately and it
            // completes later on that handler's thread.
            final TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            final ReviewRequestTask requestTask = new ReviewRequestTask(client, taskCompletionSource, taskCompletionSource);
            final ConnectorTask connectorTask = new ConnectorTask(connector, taskCompletionSource, taskCompletionSource, requestTask);
            final Handler handler = connector.getHandler();
            handler.post(connectorTask);
            task = taskCompletionSource.getTask();
        }
        return task;
    }

    /**
     * Writes the string as a frame of type 1.
     */
    public final void writeBytes(final String data) {
        // Locking the writer stops frames written from several threads from interleaving; the
        // string is encoded with the writer's charset.
        final MessageWriter messageWriter = (MessageWriter) first;
        synchronized (messageWriter) {
            messageWriter.writeFrame((byte) 1, data.getBytes(MessageWriter.CHARSET));
        }
    }

    /**
     * Creates a dispatcher pairing a new node holder with the current secondary holder.
     */
    public final ActionDispatcher withFilter(final QueryParams queryParams, final boolean fullyInitialized, final boolean filtered) {
        // The new mode 29 dispatcher gets a fresh holder as first but shares the current second
        // holder object.
        return new ActionDispatcher(29, new NodeHolder(queryParams, fullyInitialized, filtered), (NodeHolder) second);
    }

    /**
     * Returns the cached availability code for the client's minimum APK version, computing and caching it when absent.
     */
    public final int resolveErrorCode(final Context context, final com.google.android.gms.common.api.g_2 client) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(client);
        int connectionStatusCode;
        // Clients that do not need Play services get 0 immediately and nothing is cached.
        if (!client.requiresGooglePlayServices())
            connectionStatusCode = 0;
        else {
            final int minApkVersion = client.getMinApkVersion();
            // -1 is the marker for "not cached yet".
            connectionStatusCode = ((SparseIntArray) first).get(minApkVersion, -1);
            if (connectionStatusCode == -1) {
                // A higher version already known to be available implies availability.
                int i;
                // A cached 0 for any higher version answers the lookup; for example with cache
                // {20:0}, asking for 15 yields 0 without a check, while asking for 25 finds no
                // higher key and calls the checker.
                for (i = 0; i < ((SparseIntArray) first).size(); i++) {
                    final int key = ((SparseIntArray) first).keyAt(i);
                    if (key > minApkVersion && ((SparseIntArray) first).get(key) == 0) {
                        connectionStatusCode = 0;
                        break;
                    }
                }

                if (connectionStatusCode == -1) {
                    // Whatever the checker returns, success or error code, is cached, so later
                    // calls for the same version return it without checking again.
                    connectionStatusCode = ((AvailabilityCheckerBase) second).checkAvailability(context, minApkVersion);
                }

                ((SparseIntArray) first).put(minApkVersion, connectionStatusCode);
            }
        }
        return connectionStatusCode;
    }

    /**
     * Runs the pending measurement update of the current mode.
     */
    public final void flushPending() {
        // Mode 10 is a read-modify-write: the stored state array is read, the entry's key is set
        // to its value, and the whole array is written back.
        switch (this.mode) {
            case 10:
                final SparseArray states = ((MeasurementService) second).getPreferences().readStates();
                final StateEntry entry = (StateEntry) this.first;
                states.put(entry.key, entry.value);
                ((MeasurementService) second).getPreferences().writeStates(states);
                break;
            default:
                ((ForegroundTracker) second).checkOnWorkerThread();
                final ForegroundRunnable pending = (ForegroundRunnable) this.first;
                if (pending != null)
                    ((ForegroundTracker) second).handler.removeCallbacks(pending);

                ((ForegroundTracker) second).getPreferences().foregroundFlag.set(false);
                final ForegroundTracker tracker = (ForegroundTracker) second;
                tracker.checkOnWorkerThread();
                tracker.active = false;

                // Trigger URI registration is retried only when the retry flag is enabled and the
                // trigger manager still has a retry pending.
                if (((ForegroundTracker) second).getConfig().isEnabled(null, Flags.TRIGGER_URI_RETRY) && ((ForegroundTracker) second).getTriggerManager().retryPending) {
                    ((ForegroundTracker) second).getLogger().debug.log("Retrying trigger URI registration in foreground");
                    ((ForegroundTracker) second).getTriggerManager().registerTriggerUris();
                }
        }
    }

    /**
     * Continues with the app settings (mode 16) or with the decision to send or delete cached crash reports.
     */
    @Override
    public final Task then(final Object first) {
        // The parameter named first shadows the field; this.first below always means the field.
        switch (this.mode) {
            case 16:
                final AppSettings appSettings = (AppSettings) first;
                final Task task;
                // Null settings yield an already completed null task, so nothing is submitted or
                // sent.
                if (appSettings == null) {
                    Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
                    task = Tasks.forResult(null);
                } else {
                    // The result completes only when both the pending submission and the report
                    // send have finished.
                    final Task[] tasks = new Task[2];
                    tasks[0] = CrashController.submitPending((CrashController) ((CrashHandlerState) second).controller);
                    final CrashHandlerState state = (CrashHandlerState) second;
                    final CrashController controller = (CrashController) state.controller;
                    final FileStore reportStore = controller.reportStore;
                    final BackgroundExecutor executor = controller.backgroundWorker.executor;
                    // The session id in this.first is passed only when the state asks for it;
                    // otherwise null is passed.
                    tasks[1] = reportStore.sendReports(state.useSessionId ? (String) this.first : null, executor);
                    task = Tasks.whenAll(tasks);
                }
                return task;
            default:
                // The argument is unboxed, so a null decision throws a NullPointerException.
                final Boolean send = (Boolean) first;

                final Task task1;
                // A false decision deletes the session files matched by the filter in the root
                // directory, then all files in the reports, priority and native report
                // directories, and then marks unsent reports handled.
                if (!send) {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE))
                        Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);

                    final CrashController controller = (CrashController) second;
                    final SessionFileFilter filter = CrashController.SESSION_FILE_FILTER;
                    final File[] sessionFiles = controller.fileStore.rootDir.listFiles(filter);
                    final List sessionFileList = FileStore.toList(sessionFiles);
                    for (final File file : (List<File>) sessionFileList)
                        file.delete();

                    final ReportPersistence persistence = ((CrashController) second).reportStore.reportPersistence;
                    final FileStore store = persistence.fileStore;
                    final List reports = FileStore.toList(store.reportsDir.listFiles());
                    ReportPersistence.deleteAll(reports);
                    final List priorityReports = FileStore.toList(store.priorityReportsDir.listFiles());
                    ReportPersistence.deleteAll(priorityReports);
                    final List nativeReports = FileStore.toList(store.nativeReportsDir.listFiles());

                    ReportPersistence.deleteAll(nativeReports);
                    ((CrashController) second).unsentReportsHandled.trySetResult(null);
                    // Deletion finishes synchronously, so an already completed task is returned.
                    task1 = Tasks.forResult(null);
                } else {
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
                        Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);

                    final boolean booleanValue = ((Boolean) first).booleanValue();
                    final CollectionArbiter arbiter = ((CrashController) second).dataCollectionArbiter;
                    if (!booleanValue)
                        arbiter.getClass();

                    if (!booleanValue)
                        throw new IllegalStateException("An invalid data collection token was used.");

                    // Completing the data collection task comes before chaining, and the send
                    // continues on the background executor only after the task in this.first
                    // succeeds.
                    arbiter.dataCollectionTask.trySetResult(null);
                    final BackgroundExecutor executor = ((CrashController) second).backgroundWorker.executor;
                    task1 = ((Task) this.first).onSuccessTask(executor, new ReportSendContinuation(this));
                }
                return task1;
        }
    }

    /**
     * Allows the object to provide a state description.
     */
    @Override
    public final String toString() {
        // Mode 6 prints the wrapped object's simple class name and its pairs; for example a Foo
        // with "a=1" and "b=2" prints "Foo{a=1, b=2}", with separators only between entries.
        switch (this.mode) {
            case 6:
                final StringBuilder sb = new StringBuilder(100);
                sb.append(this.second.getClass().getSimpleName());
                sb.append('{');

                final int size = ((List) this.first).size();

                for (int i = 0; i < size; ++i) {
                    sb.append((String) ((List) this.first).get(i));
                    if (i < size - 1)
                        sb.append(", ");
                }

                return sb.append('}').toString();
            default:
                // Every other mode uses the default object description.
                return super.toString();
        }
    }

    /**
     * Counts, forwards or collects the visited value, depending on the mode.
     */
    @Override
    public final Object visit(final Path hPath, final Object value, final Object last) {
        // The third argument is the running result passed from visit to visit.
        switch (this.mode) {
            case 22:
                // Mode 22 counts paths missing from the tree in first; for example a count of 2
                // becomes 3 when this path has no entry and stays 2 otherwise.
                Integer count = (Integer) last;
                return ((PathTree) this.first).get(hPath) == null ? count + 1 : count;
            case 24:
                // Mode 24 forwards only false-valued paths to the visitor in first, passing null
                // as the value; true-valued paths leave the result unchanged.
                if (!((Boolean) value).booleanValue())
                    return ((TreeVisitor) this.first).visit(hPath, null, last);
                return last;
            case 25:
                // Collecting modes return null, so they produce no running result.
                addEntry(hPath, value);
                return null;
            default:
                addEntry(hPath, value);
                return null;
        }
    }

    /**
     * Creates the given variant; mode 19 holds two counters, mode 20 no state and any other mode a false flag.
     */
    public ActionDispatcher(int dispatchMode) {
        // Mode 19 starts two zeroed counters, mode 20 leaves both fields null, and any other mode
        // sets first to false with second null.
        this.mode = dispatchMode;
        if (dispatchMode != 19) {
            if (dispatchMode != 20) {
                first = Boolean.FALSE;
                return;
            }
        } else {
            first = new AtomicInteger();
            second = new AtomicInteger();
            return;
        }
    }

    /**
     * Constructs a dispatcher with a custom source and parameters.
     */
    public ActionDispatcher(int dispatchMode, final Object source, final Object parameters) {
        // Both objects are stored as given, with no type check until a method casts them.
        this.mode = dispatchMode;
        first = source;
        second = parameters;
    }

    /**
     * Creates the stateless variant 14.
     */
    public ActionDispatcher(final Marker marker) {
        // The marker argument is not stored, so both fields stay null.
        this.mode = 14;
    }

    /**
     * Constructs a dispatcher bound to a context.
     */
    public ActionDispatcher(final Context context) {
        this.mode = 15;
        this.first = context;
        second = null;
    }

    /**
     * Wraps a messenger binder, accepting either the platform or the compat interface.
     */
    public ActionDispatcher(final IBinder binder) throws RemoteException {
        this.mode = 3;
        // Exactly one field ends up non-null: first for the platform messenger, second for the
        // compat one; any other descriptor is logged and rejected with a RemoteException.
        final String interfaceDescriptor = binder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            first = new Messenger(binder);
            second = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.second = new MessengerCompat(binder);
            this.first = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Creates a description helper for the given object.
     */
    public ActionDispatcher(final Object instance) {
        // A null instance throws before anything is stored; the empty list then collects pairs for
        // toString.
        this.mode = 6;
        Preconditions.checkNotNull(instance);
        second = instance;
        first = new ArrayList<>();
    }

    /**
     * Constructs a dispatcher with secondary fields.
     */
    public ActionDispatcher(final Object key, final Object value, final int mode) {
        // The argument order differs from the (mode, first, second) constructor: the key goes to
        // second and the value to first.
        this.mode = mode;
        second = key;
        first = value;
    }

    /**
     * Creates the socket variant and registers it as the writer's listener.
     */
    public ActionDispatcher(final Connection connection, final MessageWriter writer) {
        this.mode = 23;
        second = connection;
        first = writer;
        // After construction the writer's listener refers to this dispatcher, so the writer's
        // callbacks reach it.
        writer.listener = this;
    }

    /**
     * Same as the two-argument socket constructor; the int is ignored.
     */
    public ActionDispatcher(final Connection connection, final MessageWriter writer, final int variant) {
        // The variant number is not stored, so the mode is always 23.
        this(connection, writer);
    }

    /**
     * Creates the event raiser variant.
     */
    public ActionDispatcher(final CoreContext context) {
        this.mode = 28;
        // The event target becomes first and a logger named "EventRaiser" becomes second.
        first = context.eventTarget;
        second = context.getLogger("EventRaiser");
    }

    /**
     * Creates the variant holding both values of the given source.
     */
    public ActionDispatcher(final ConfigSource source) {
        this.mode = 2;
        first = Boolean.FALSE;
        final ConfigSource defaultSource = ConfigSource.DEFAULT;
        source.getClass();
        // The source's primary and secondary values end up in first and second.
        first = source.primary;
        second = source.secondary;
    }

    /**
     * Creates the variant for the given query, using the index of its parameters.
     */
    public ActionDispatcher(final QuerySpec query) {
        this.mode = 27;
        first = query;
        // Storing the query's index in second lets collectChildEvents accept queries ordered by
        // it.
        second = query.params.index;
    }

    /**
     * Creates the variant bound to the given foreground tracker.
     */
    public ActionDispatcher(final ForegroundTracker tracker) {
        this.mode = 11;
        // first stays null here, so flushPending skips callback removal until a pending runnable
        // is stored.
        second = tracker;
    }

    /**
     * Creates the review variant with a main-thread handler.
     */
    public ActionDispatcher(final ReviewClient client) {
        this.mode = 12;
        // The handler is bound to the main looper, so work posted to it runs on the main thread.
        second = new Handler(Looper.getMainLooper());
        first = client;
    }

    /**
     * Sends the request again when the result carries a messenger, otherwise passes the task through.
     */
    @Override
    public final Object then(Task task) {
        final RpcClient client = (RpcClient) first;
        final Bundle request = (Bundle) second;
        client.getClass();
        // Only a successful result carrying "google.messenger" causes the request in second to be
        // sent again and chained with the default continuation; failed tasks and other results are
        // returned unchanged.
        if (task.isSuccessful()) {
            final Bundle result = (Bundle) task.getResult();

            if (result != null && result.containsKey("google.messenger")) {
                task = client.sendRequest(request).onSuccessTask(RpcExecutors.DEFAULT, SuccessContinuations.defaultContinuation);
            }
        }
        return task;
    }
}
