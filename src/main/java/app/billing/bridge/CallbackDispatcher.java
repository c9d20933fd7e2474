/*
 * Routes many small asynchronous callbacks through one class: each instance stores an integer type
 * and two captured objects, and whichever callback interface is invoked casts those objects and
 * runs the branch chosen by the type. The branches cover Firestore aggregation and commit
 * continuations, transaction retries, local-store garbage collection, bundle and named-query
 * lookups, write acknowledgements, remote-config fetch and realtime-connection handling, event
 * cleanup, plugin channel replies, and conversion of billing data into platform messages. Some
 * branches build further instances to chain work: the transaction branch of onComplete registers a
 * type-0 instance on the commit task, and the named-query branch of get uses a type-2 instance as
 * its row mapper. The fields are final, so one instance serves one captured pair for its whole
 * life.
 */
package app.billing.bridge;

import common.TaskRunnable;
import common.TextUtil;

import app.crashlytics.AttemptRunner;
import app.tasks.BillingResult;
import app.tasks.OneTimeOffer;
import app.tasks.PricingPhase;
import app.tasks.ProductDetails;
import app.tasks.SubscriptionOffer;
import app.tasks.UserChoice;
import app.tasks.UserChoiceItem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;
import android.util.SparseArray;

import authbridge.TokenListenerAdapter;
import authbridge.TokenSource;

import authinterop.AuthTokenProvider;

import billingplugin.BillingPlugin;
import billingplugin.CallbackChannel;

import bundle.BundleInfo;
import bundle.SavedQuery;
import bundle.SavedQueryTarget;

import bundleproto.LimitKind;
import bundleproto.StoredQuery;

import channels.ChannelResult;
import channels.MethodCall;
import channels.StreamSink;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.protobuf.InvalidProtocolBufferException;

import configerrors.ConfigServerError;
import configerrors.FetchThrottledError;

import continuations.CommitContinuation;

import core.ClientCore;
import core.ClientRunnable;
import core.CoreQuery;
import core.DocumentFilter;
import core.SyncListener;
import core.TxState;

import databaseplugin.PluginError;

import dbexceptions.DatabaseFailure;
import dbexceptions.FailureConverter;

import enums.Ordinals;

import eventstore.EventDatabase;

import firestore.ActivityListenerRegistration;
import firestore.AggregationQuery;
import firestore.AggregationResult;
import firestore.CursorReader;
import firestore.ErrorCode;
import firestore.FirestoreError;
import firestore.Probes;
import firestore.TxOptions;

import firestoreplugin.LoadBundleHandler;
import firestoreplugin.SnapshotHandler;

import firestoreproto.AggregationResponse;
import firestoreproto.CommitRequestProto;
import firestoreproto.CommitResponseProto;
import firestoreproto.ProtoServices;
import firestoreproto.ProtoValue;
import firestoreproto.QueryProto;
import firestoreproto.WriteProto;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import lambdas.Holder;
import lambdas.TransactionCallable;

import listeners.ChangeEvent;
import listeners.ChangeListener;

import local.CollectionResults;
import local.Collector;
import local.CollectorDelegate;
import local.CollectorParams;
import local.DocumentViews;
import local.LocalEngine;
import local.RemoteDocs;
import local.SequenceBuffer;
import local.SequenceCollector;
import local.SqlDatabase;

import logging.DropReason;

import logs.Logger;

import marshalling.ProtoMarshaller;

import messaging.MessagingPlugin;

import messagingcore.IntentDispatcher;
import messagingcore.RequestDeduplicator;

import model.Builders;
import model.DocKey;
import model.DocumentState;
import model.VersionStamp;

import mutations.PendingBatch;
import mutations.PendingWrite;
import mutations.VersionCheck;
import mutations.WriteOutcome;

import org.json.JSONObject;

import async.ExecutorsHolder;
import async.SerialExecutor;
import async.ValueFunction;
import async.ValueSupplier;

import pigeon.BillingApiHandler;
import pigeon.CallbackCodec;
import pigeon.PlatformBillingResult;
import pigeon.PlatformOneTimeOffer;
import pigeon.PlatformPricingPhase;
import pigeon.PlatformProductDetails;
import pigeon.PlatformProductDetailsResponse;
import pigeon.PlatformProductType;
import pigeon.PlatformRecurrenceMode;
import pigeon.PlatformSubscriptionOffer;
import pigeon.PlatformUserChoiceDetails;
import pigeon.PlatformUserChoiceProduct;
import pigeon.ProductDetailsCallback;
import pigeon.ReplyHandler;

import pigeonio.MessageChannel;

import platform.AppHandle;
import platform.TimePoint;

import pricing.PhaseList;

import remote.CallFactory;
import remote.ChannelManager;
import remote.PostRunnable;
import remote.ProtoSerializer;
import remote.RemoteStoreClient;

import remoteconfig.FetchHandler;
import remoteconfig.FetchMetadata;
import remoteconfig.RealtimeConnection;

import results.LoadOutcome;
import results.ResultReply;

import review.ReviewPlugin;

import reviewapi.ReviewInfoHandle;

import rpc.CallType;
import rpc.Helpers;
import rpc.RpcChannel;
import rpc.RpcMethod;

import sql.BundleStore;
import sql.SqlStatement;

import sync.CriticalSection;

import taskutil.ResultUnwrapper;

import tokenprovider.CallbackOnExecutor;
import tokenprovider.TokenSupplier;

import tokens.TokenCallback;

import upload.EventUploader;

import v4.MethodBuilder;

import writes.BatchOutcome;

// One class for many small callbacks: type picks the behaviour, first and second hold the captured values.
public final class CallbackDispatcher
    implements CriticalSection,
        ChangeListener,
        Continuation,
        ValueSupplier,
        OnFailureListener,
        ValueFunction,
        OnCompleteListener {
  /**
   * Selects the branch in then, onComplete, apply, get and execute; the same number means
   * unrelated work in different methods (5 is an aggregation continuation in then but a
   * bundle-load reply in onComplete), and the other methods ignore it.
   */
  public final int type;
  /**
   * Cast to a different type in each branch, so pairing a type with the wrong objects fails only
   * when the callback runs, with a ClassCastException.
   */
  public final Object first;
  public final Object second;

  /**
   * Fans one event out to both captured listeners in order; if the first listener throws, the
   * second never sees the event.
   */
  @Override
  public final void onChange(final ChangeEvent event) {
    ChangeListener listener0 = (ChangeListener) first;
    ChangeListener listener1 = (ChangeListener) second;

    listener0.onChange(event);
    listener1.onChange(event);
  }

  @Override
  public final Object then(final Task task) throws Exception {
    switch (type) {
      case 5:
        {
          AggregationQuery wrapper = (AggregationQuery) first;
          TaskCompletionSource resultHolder = (TaskCompletionSource) second;

          // Forces a NullPointerException on a missing wrapper before the task is read.
          wrapper.getClass();
          // The outcome reaches callers through resultHolder, not through this method's return
          // value, which is null in both paths.
          if (task.isSuccessful()) {
            Map result = (Map) task.getResult();
            resultHolder.setResult(new AggregationResult(wrapper, result));
          } else {
            resultHolder.setException(task.getException());
          }
          return null;
        }
      case 10:
        {
          RemoteStoreClient client = (RemoteStoreClient) first;
          HashMap aliasMap = (HashMap) second;

          client.getClass();
          if (task.isSuccessful()) {
            AggregationResponse response = (AggregationResponse) task.getResult();

            // Renames each aggregate field from the response's alias to the caller's name; for
            // example aliasMap {"aggregate_0" -> "total"} and a response field "aggregate_0" = 5
            // give docs {"total" -> 5}, while an alias absent from aliasMap trips the hard
            // assertion.
            HashMap docs = new HashMap();
            for (Map.Entry entry : (Set<Map.Entry>) response.result().fieldsMap().entrySet()) {
              Helpers.hardAssert("%s not present in aliasMap", aliasMap.containsKey(entry.getKey()), entry.getKey());
              docs.put(
                  (String) aliasMap.get((String) entry.getKey()),
                  (ProtoValue) entry.getValue());
            }

            return docs;
          } else {
            // An UNAUTHENTICATED failure invalidates both the auth and the app-check token, so the
            // next request fetches new ones; the exception is rethrown in every failure case.
            if ((task.getException() instanceof FirestoreError)
                && ((FirestoreError) task.getException()).code == ErrorCode.UNAUTHENTICATED) {
              ChannelManager channel = client.channel;
              channel.authProvider.invalidateToken();
              channel.appCheckProvider.invalidateToken();
            }
            throw task.getException();
          }
        }
      case 11:
        {
          CallFactory callFactory = (CallFactory) first;
          RpcMethod method = (RpcMethod) second;

          callFactory.getClass();
          // Wraps the new call, built from the channel the task produced and callFactory's
          // options, in an already-completed task so it can be chained further.
          return Tasks.forResult(((RpcChannel) task.getResult()).newCall(method, callFactory.options));
        }
      case 12:
        {
          RequestDeduplicator deduplicator = (RequestDeduplicator) first;
          String taskKey = (String) second;

          // Removal happens under the deduplicator's own lock, so a later request with the same
          // key is no longer seen as pending once this task has finished.
          synchronized (deduplicator) {
            deduplicator.pending.remove(taskKey);
          }
          break;
        }
      case 13:
        {
          // Records the fetch outcome in metadata, then falls through so the original task is
          // returned.
          onFetchComplete(task);
          break;
        }
      case 14:
        {
          FetchHandler fetchHandler = (FetchHandler) first;
          Map fetchedConfigsCache = (Map) second;

          // Delegates to fetchIfNeeded with a first argument of 0L and returns the task it
          // produces.
          return fetchHandler.fetchIfNeeded(0L, task, fetchedConfigsCache);
        }
      default:
        {
          // Every type not listed above opens the realtime connection.
          return connectToBackend();
        }
    }
    return task;
  }

  @Override
  public final void onComplete(final Task task) {
    switch (type) {
      case 0:
        {
          AttemptRunner runner = (AttemptRunner) first;
          Task userTask = (Task) second;

          runner.getClass();
          if (task.isSuccessful()) {
            runner.completion.setResult(userTask.getResult());
          } else {
            runner.retryOrFail(task);
          }
          break;
        }
      case 1:
        {
          // Here the task is the user's update function; a commit is built only after it succeeds,
          // and its failure goes straight to retryOrFail.
          Task commitTask = null;
          AttemptRunner runner = (AttemptRunner) first;
          TxState transaction = (TxState) second;

          runner.getClass();
          if (!task.isSuccessful()) {
            runner.retryOrFail(task);
          } else {
            // A transaction may be committed once; because committed is set before the RPC, a
            // second pass through this branch fails the assertion.
            Helpers.hardAssert("A transaction object cannot be used after its update callback has been invoked.", transaction.committed ^ true);
            // An error stored during the update makes the commit fail immediately, without sending
            // an RPC.
            if (transaction.error != null) {
              commitTask = Tasks.forException(transaction.error);
            } else {
              // Documents that were read but not written get a version check on commit.
              HashSet writtenDocuments = new HashSet(transaction.readVersions.keySet());
              // Example: reads of A and B with a write to B leave {A}, so one VersionCheck for A
              // is appended after the user's mutations.
              Iterator it = transaction.mutations.iterator();
              while (it.hasNext()) writtenDocuments.remove(((PendingWrite) it.next()).key);

              Iterator it2 = writtenDocuments.iterator();
              while (it2.hasNext()) {
                DocKey key = (DocKey) it2.next();
                transaction.mutations.add(new VersionCheck(key, transaction.preconditionFor(key)));
              }
              transaction.committed = true;
              RemoteStoreClient datastoreImpl = transaction.datastore;
              ArrayList mutations = transaction.mutations;

              if (datastoreImpl == null) throw null;

              // The request carries the database name and then one encoded write per mutation in
              // list order, appended version checks included.
              com.google.protobuf.e0_2 builder = CommitRequestProto.newBuilder();

              String databaseName = datastoreImpl.serializer.databaseName;
              builder.d();
              CommitRequestProto.setDatabase((CommitRequestProto) builder.b, databaseName);

              Iterator it3 = mutations.iterator();
              while (it3.hasNext()) {
                PendingWrite mutation = (PendingWrite) it3.next();
                WriteProto mutationProto = datastoreImpl.serializer.encodeWrite(mutation);
                builder.d();
                CommitRequestProto.addWrite((CommitRequestProto) builder.b, mutationProto);
              }

              ChannelManager channel = datastoreImpl.channel;
              // Double-checked lazy creation under the ProtoServices class lock, so concurrent
              // commits build the unary Commit method descriptor once and then share it.
              RpcMethod method = ProtoServices.commitMethod;
              if (method == null) {
                synchronized (ProtoServices.class) {
                  method = ProtoServices.commitMethod;
                  if (method == null) {
                    MethodBuilder newBuilder = RpcMethod.builder();
                    newBuilder.type = CallType.UNARY;
                    newBuilder.fullName = RpcMethod.qualifiedName("google.firestore.v1.Firestore", "Commit");
                    newBuilder.sampled = true;
                    newBuilder.requestMarshaller = new ProtoMarshaller(CommitRequestProto.defaultInstance());
                    newBuilder.responseMarshaller = new ProtoMarshaller(CommitResponseProto.defaultInstance());
                    method = newBuilder.build();
                    ProtoServices.commitMethod = method;
                  }
                }
              }
              // The RPC result is continued on the datastore's worker-queue executor and then
              // unwrapped on the direct executor to give the commit task.
              Task rpcTask = channel.runRpc(method, (CommitRequestProto) builder.b()).continueWith(datastoreImpl.workerQueue.executor, new CommitContinuation(datastoreImpl, 23));
              ResultUnwrapper unwrapper = new ResultUnwrapper(7);

              commitTask = rpcTask.continueWithTask(ExecutorsHolder.DIRECT, unwrapper);
            }
            // The completion listener runs on the runner's queue executor and is a type-0
            // dispatcher holding the runner and the user task, so case 0 reports the user's result
            // after the commit finishes.
            commitTask.addOnCompleteListener(runner.queue.executor, new CallbackDispatcher(0, runner, task));
          }
          break;
        }
      case 2:
        {
          IntentDispatcher dispatcher = (IntentDispatcher) first;
          Intent intent = (Intent) second;

          // The intent is finished whether the task succeeded or failed.
          dispatcher.finish(intent);
          break;
        }
      case 3:
        {
          ReviewPlugin plugin = (ReviewPlugin) first;
          ChannelResult channelResult = (ChannelResult) second;

          plugin.getClass();
          // On success the review info is kept on the plugin for later calls and the channel gets
          // true; a failure answers false instead of an error, so this path never reports an
          // error.
          if (task.isSuccessful()) {
            Log.i("InAppReviewPlugin", "onComplete: Successfully requested review flow");
            plugin.reviewInfo = (ReviewInfoHandle) task.getResult();
            channelResult.success(Boolean.TRUE);
          } else {
            Log.w("InAppReviewPlugin", "onComplete: Unsuccessfully requested review flow");

            channelResult.success(Boolean.FALSE);
          }
          break;
        }
      case 4:
        {
          ChannelResult channelResult = (ChannelResult) first;
          MethodCall call = (MethodCall) second;

          // Success passes the task result straight through; failures are mapped to a PluginError
          // before replying.
          if (task.isSuccessful()) {
            channelResult.success(task.getResult());
            break;
          } else {
            PluginError errorInfo;
            Throwable taskException = task.getException();

            // A PluginError is used as it is, a DatabaseFailure is converted first, and anything
            // else is logged with the method name and reported as unknown, carrying the exception
            // message or null when there is no exception.
            if (taskException instanceof PluginError) {
              errorInfo = (PluginError) taskException;
            } else if (taskException instanceof DatabaseFailure) {
              errorInfo = PluginError.fromFailure(
                  FailureConverter.convert((DatabaseFailure) taskException));
            } else {
              Log.e("firebase_database", "An unknown error occurred handling native method call " + call.method, taskException);

              errorInfo = taskException == null
                  ? PluginError.unknown(null)
                  : PluginError.unknown(taskException.getMessage());
            }
            // The reply goes out through error(details, code, message) using the fields of the
            // chosen PluginError.
            channelResult.error(errorInfo.details, errorInfo.code, errorInfo.message);
            break;
          }
        }
      case 5:
        {
          LoadBundleHandler handler = (LoadBundleHandler) first;
          StreamSink sink = (StreamSink) second;

          handler.getClass();
          HashMap result = new HashMap();

          // Both a failed task and a successful outcome that carries an error are reported as
          // errors, with the app name; a successful task with no outcome sends an empty event.
          if (task.getException() != null || (task.getResult() != null && ((LoadOutcome)task.getResult()).error != null)) {
            Exception e;

            // When both are present, the task's own exception takes precedence over the error
            // carried in the outcome.
            if (task.getException() != null)
            {
              e = task.getException();
            } else
            {
              e = ((LoadOutcome)task.getResult()).error;
            }

            // The app is checked as alive before its name is added to the error event.
            AppHandle app = handler.instance.app;
            app.ensureAlive();
            result.put("appName", app.name);
            result.put("error", ProtoServices.errorDetails(e));
          } else if (task.getResult() != null)
          {
            result.put("complete", Boolean.TRUE);
          }

          // The event map, possibly empty, reaches the sink through a runnable posted on the
          // handler's mainHandler rather than being sent from the completion callback.
          handler.mainHandler.post(new PostRunnable(20, sink, result));
          break;
        }
      default:
        {
          MessagingPlugin plugin = (MessagingPlugin) first;
          ChannelResult channelResult = (ChannelResult) second;

          plugin.getClass();
          // Failures reply with code "firebase_messaging", a details map whose "code" is always
          // "unknown", and the exception message, or a fixed default text in details when no
          // exception is present.
          if (task.isSuccessful()) {
            channelResult.success(task.getResult());
          } else {
            Throwable exception = task.getException();
            String message = exception != null ? exception.getMessage() : null;
            HashMap details = new HashMap();
            details.put("code", "unknown");
            details.put("message",
                exception != null ? exception.getMessage() : "An unknown error has occurred.");
            channelResult.error(details, "firebase_messaging", message);
          }
          break;
        }
    }
  }

  /**
   * Stores the three values without checks; nothing is validated until a callback casts them.
   */
  public CallbackDispatcher(
          final int type,
          final Object first,
          final Object second) {
    this.type = type;
    this.first = first;
    this.second = second;
  }

  @Override
  public final void onFailure(final Exception exception) {
    // The error is sent to the sink with the "firebase_firestore" code before the handler is
    // finished, so listeners see the error first; the exception is expected to be non-null because
    // its message is read.
    SnapshotHandler handler = (SnapshotHandler) first;
    StreamSink sink = (StreamSink) second;

    handler.getClass();
    sink.error(
            ProtoServices.errorDetails(exception),
            "firebase_firestore",
            exception.getMessage());
    handler.finish(null);
  }

  /**
   * The token result is always delivered through a CallbackOnExecutor on the captured executor,
   * never directly on the calling thread.
   */
  public final void fetchAuthToken(final boolean forceRefresh, final TokenCallback callback) {
    TokenSupplier supplier = (TokenSupplier) first;
    ScheduledExecutorService executor = (ScheduledExecutorService) second;

    final CallbackOnExecutor completion = new CallbackOnExecutor(executor, callback, 2);

    TokenSource source = (TokenSource) supplier;
    switch (source.variant) {
      // Variant 0 observes the referenced provider and completes at once with null, without
      // requesting a token.
      case 0:
        Probes.observe(source.providerRef.get());
        completion.complete(null);
        break;
      default:
        {
          AuthTokenProvider authProvider = (AuthTokenProvider) source.providerRef.get();

          // When an auth provider is present, a token is requested with the given refresh flag and
          // both the success and failure paths report through the same completion; with no
          // provider the completion gets null.
          if (authProvider != null) {
            ((FirebaseAuth) authProvider)
                    .i(((FirebaseAuth) authProvider).f, forceRefresh)
                    .addOnSuccessListener(new TokenListenerAdapter(completion, 2))
                    .addOnFailureListener(new TokenListenerAdapter(completion, 3));
          } else {
            completion.complete(null);
          }
          break;
        }
    }
  }

  /**
   * Turns the outcome of a fetch task into stored fetch status; first holds the handler and second
   * the time the fetch began.
   */
  private void onFetchComplete(final Task task) {
    FetchHandler handler = (FetchHandler) first;
    Date fetchTime = (Date) second;

    handler.getClass();
    if (task.isSuccessful()) {
      FetchMetadata metadata = handler.metadata;
      // The status value -1 and the fetch timestamp are written together under metadata.lock, so
      // readers holding that lock never see one without the other.
      synchronized (metadata.lock) {
        metadata
                .preferences
                .edit()
                .putInt("last_fetch_status", -1)
                .putLong("last_fetch_time_in_millis", fetchTime.getTime())
                .apply();
      }
    } else {
      Exception e = task.getException();
      // A failure that carries no exception leaves the metadata untouched; throttling and every
      // other failure are recorded separately.
      if (e != null) {
        if (e instanceof FetchThrottledError) {
          handler.metadata.markThrottled();
        } else {
          handler.metadata.markFailed();
        }
      }
    }
  }

  // Opens the realtime stream; afterwards either reports a fatal status or schedules the next attempt.
  private Task connectToBackend() {
    RealtimeConnection client = (RealtimeConnection) first;
    Task connectionTask = (Task) second;

    HttpURLConnection connection = null;
    Integer responseCode = null;
    try {
      // A failed connection task becomes an IOException caught below, leaving responseCode null,
      // which the finally block treats as retryable.
      if (!connectionTask.isSuccessful()) {
        throw new IOException(connectionTask.getException());
      }
      client.setConnecting(true);
      connection = (HttpURLConnection) connectionTask.getResult();
      responseCode = connection.getResponseCode();
      // Only a 200 response resets the retry count to 8, under the client's lock, clears the
      // backoff and starts listening; listen() runs inside the try, so cleanup waits until it
      // returns.
      if (responseCode.intValue() == 200) {
        synchronized (client) {
          client.retriesRemaining = 8;
        }
        client.metadata.setRealtimeBackoff(0, FetchMetadata.NO_BACKOFF_TIME);
        client.listenerFor(connection).listen();
      }
    } catch (IOException e) {
      Log.d("FirebaseRemoteConfig",
              "Exception connecting to real-time RC backend. Retrying the connection...", e);
    } finally {
      // Runs on every path: the connection is closed and the connecting flag cleared even after an
      // exception.
      RealtimeConnection.close(connection);
      client.setConnecting(false);
      // Example traces: an IOException leaves no status, so it counts as retryable and updates the
      // backoff; a 200 never passes the error test below, so it too ends in retryLater.
      boolean retryable = responseCode == null || RealtimeConnection.isRetryable(responseCode);
      if (retryable) {
        client.updateBackoff(new Date(System.currentTimeMillis()));
      }
      // A non-retryable status other than 200 is reported as a ConfigServerError and no retry is
      // scheduled; a 403 replaces the formatted message with the text read from the error stream.
      if (!retryable && responseCode.intValue() != 200) {
        String message = String.format("Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                responseCode);
        if (responseCode.intValue() == 403) {
          message = RealtimeConnection.readError(connection.getErrorStream());
        }
        client.propagateError(new ConfigServerError(responseCode.intValue(), message, 0));
      } else {
        client.retryLater();
      }
    }
    // The returned task always completes with null; the connection outcome is reported through the
    // client instead.
    return Tasks.forResult(null);
  }

  @Override
  public final Object apply(Object obj) {
    switch (type) {
      case 0:
        SyncListener listener = (SyncListener) first;
        Activity activity = (Activity) second;

        // The client must still be active; the listener registration is queued on the client's
        // queue, and the returned registration is bound to the activity's lifecycle through
        // Helpers.bindToActivity.
        ClientCore core = (ClientCore) obj;
        core.checkActive();
        ClientRunnable runnable = new ClientRunnable(core, listener, 0);
        core.queue.enqueue(runnable);
        ActivityListenerRegistration registration = new ActivityListenerRegistration(listener, core);
        Helpers.bindToActivity(activity, registration);
        return registration;
      case 1:
        TxOptions options = (TxOptions) first;
        ClientCore client = (ClientCore) obj;
        ValueFunction update = (ValueFunction) second;

        // The transaction runs on the client queue's serial executor; the caller gets the
        // completion task straight away, and it is completed from the TaskRunnable.
        client.checkActive();
        SerialExecutor executor = client.queue.executor;
        final TransactionCallable callable = new TransactionCallable(client, options, update, 2);
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        executor.execute(new TaskRunnable(callable, executor, taskCompletionSource, 8));
        return taskCompletionSource.getTask();
      case 2:
      {
        BundleStore bundleStore = (BundleStore) first;
        String queryName = (String) second;
        // Maps one named_queries row: column 0 read_time_seconds, column 1 read_time_nanos, column
        // 2 bundled_query_proto; a null cursor gives a null query.
        Cursor cursor = (Cursor) obj;

        bundleStore.getClass();
        SavedQuery namedQuery = null;
        if (cursor != null) {
          try {
            final StoredQuery bundledQuery = StoredQuery.parse(cursor.getBlob(2));
            Holder serializerHolder = (Holder) bundleStore.extra;
            // A stored limit kind of FIRST maps to 1 and any other kind maps to 2.
            final int limitType =
                    bundledQuery.limitType().equals(LimitKind.FIRST) ? 1 : 2;
            ProtoSerializer serializer = (ProtoSerializer) serializerHolder.value;
            String parentPath = bundledQuery.parent();
            QueryProto structuredQuery = bundledQuery.structuredQuery();
            CoreQuery coreQuery = ProtoSerializer.decodeQuery(parentPath, structuredQuery);

            SavedQueryTarget queryData = new SavedQueryTarget(
                    coreQuery,
                    limitType);
            VersionStamp version = new VersionStamp(new TimePoint(
                    cursor.getLong(0), cursor.getInt(1)));
            namedQuery = new SavedQuery(queryName, queryData, version);
          } catch (InvalidProtocolBufferException e) {
            // A proto that fails to parse is reported through Helpers.fail instead of returning a
            // partial query.
            Helpers.fail("NamedQuery failed to parse: %s", e);
            throw null;
          }
        }
        return namedQuery;
      }
      default:
      {
        DocumentFilter matcher = (DocumentFilter) first;
        Set keys = (Set) second;
        DocumentState doc = (DocumentState) obj;

        // A document is kept when the filter matches it or when its key is in the given set, even
        // if the filter rejects it.
        return matcher.matches(doc) || keys.contains(doc.key);
      }
    }
  }

  @Override
  public Object get() {
    switch (type) {
      case 6:
      {
        LocalEngine localStore = (LocalEngine) first;
        Collector collector = (Collector) second;

        long startTs;
        int sequenceCount;
        SparseArray targets = localStore.activeTargets;
        CollectorParams params = collector.params;
        long cutoffSequenceNumber;
        // A threshold of -1 turns collection off; the caller gets an empty CollectionResults, as it
        // does when the cache is below the threshold.
        if (params.thresholdBytes == -1L) {
          Logger.log(1, "LruGarbageCollector", "Garbage collection skipped; disabled");
        } else {

          CollectorDelegate cache = collector.delegate;
          long cacheSize = cache.byteSize();
          // A cache smaller than the threshold is logged and also ends in the empty
          // CollectionResults below.
          if (cacheSize < params.thresholdBytes) {
            Logger.log(
                    1,
                    "LruGarbageCollector",
                    "Garbage collection skipped; Cache size "
                            + cacheSize
                            + " is lower than threshold "
                            + params.thresholdBytes);
          } else {
            startTs = System.currentTimeMillis();

            // Targets 10 percent of the stored sequence numbers, truncated: 25000 gives 2500,
            // which is capped to 1000, and 9 gives 0, which skips the scan and uses a cutoff of
            // -1.
            sequenceCount = (int) (((float) 10 / 100.0f) * ((float) cache.sequenceNumberCount()));
            if (sequenceCount > 1000) {
              Logger.log(
                      1,
                      "LruGarbageCollector",
                      TextUtil.concat(
                              "Capping sequence numbers to collect down to the maximum of 1000 from ",
                              sequenceCount));
              sequenceCount = 1000;
            }
            long countedTs = System.currentTimeMillis();
            if (sequenceCount == 0) {
              cutoffSequenceNumber = -1;
            } else {
              // The buffer, sized to sequenceCount, is fed from every target and every orphaned
              // document, and the cutoff is the head of its queue.
              SequenceBuffer sequenceNumberHeap = new SequenceBuffer(sequenceCount);
              cache.forEachTarget(new SequenceCollector(sequenceNumberHeap, 0));
              cache.forEachOrphanedDocument(new SequenceCollector(sequenceNumberHeap, 1));
              cutoffSequenceNumber = sequenceNumberHeap.queue.peek();
            }

            long identifiedTs = System.currentTimeMillis();
            // Targets are removed before orphaned documents, both against the same cutoff, and the
            // active-target map is handed to the target removal.
            int targetCount = cache.removeTargets(cutoffSequenceNumber, targets);
            long removedTargetsTs = System.currentTimeMillis();
            final int documentCount = cache.removeOrphanedDocuments(cutoffSequenceNumber);
            final long endTs = System.currentTimeMillis();
            // Timestamps are taken on every run, but the timing report is built and logged only
            // when debug logging is on.
            if (Logger.isDebugEnabled()) {
              StringBuilder builder =
                      Builders.startWith("LRU Garbage Collection:\n" + "\tCounted targets in " + (countedTs - startTs) + "ms\n");
              Locale l = Locale.ROOT;

              builder = Builders.startWith(
                      builder.append(
                              String.format(
                                      l,
                                      "\tDetermined least recently used %d sequence numbers in %dms\n",
                                      sequenceCount,
                                      identifiedTs - countedTs))
                              .toString());
              builder = Builders.startWith(
                      builder.append(
                              String.format(
                                      l,
                                      "\tRemoved %d targets in %dms\n",
                                      targetCount,
                                      removedTargetsTs - identifiedTs))
                              .toString());
              builder = Builders.startWith(
                      builder.append(
                              String.format(
                                      l,
                                      "\tRemoved %d documents in %dms\n",
                                      documentCount,
                                      endTs - removedTargetsTs))
                              .toString());
              Logger.log(
                      1,
                      "LruGarbageCollector",
                      builder
                              .append(String.format(l, "Total Duration: %dms", endTs - startTs))
                              .toString());
            }
            // Reports that a collection ran, with the sequence, target and document counts;
            // skipped runs return the default result.
            return new CollectionResults(true, sequenceCount, targetCount, documentCount);
          }
        }
        return new CollectionResults();
      }
      case 7:
      {
        LocalEngine localStore = (LocalEngine) first;
        BundleInfo bundleMetadata = (BundleInfo) second;
        boolean isLoaded = false;

        localStore.getClass();
        String bundleId = bundleMetadata.bundleId;
        BundleInfo existing;
        BundleStore bundleStore = (BundleStore) localStore.bundleStore;
        // Mode 5 reads bundle metadata from an in-memory map; any other mode queries the bundles
        // table by bundle id.
        switch (bundleStore.mode) {
          case 5:
            {
              existing = (BundleInfo) ((Map) bundleStore.data).get(bundleId);
              break;
            }
          default:
            {
              SqlDatabase db = (SqlDatabase) bundleStore.data;
              SqlStatement statement = db.prepare("SELECT schema_version, create_time_seconds, create_time_nanos, total_documents,  total_bytes FROM bundles WHERE bundle_id = ?");
              statement.bind(bundleId);
              existing = (BundleInfo) statement.firstRow(new CursorReader(bundleId, 1));
              break;
            }
        }

        // A bundle counts as loaded when a stored copy exists whose create time is not older: an
        // equal time returns true, so reloading the same bundle is recognised, while an older
        // stored time returns false.
        if ((existing != null) && (existing.createTime.compareTo(bundleMetadata.createTime) >= 0)) isLoaded = true;

        return isLoaded;
      }
      case 8:
      {
        LocalEngine localStore = (LocalEngine) first;
        String queryName = (String) second;

        SavedQuery namedQuery = null;
        BundleStore bundleStore = (BundleStore) localStore.bundleStore;
        // Mode 5 looks the query up in the in-memory map held in extra; other modes read the
        // named_queries row and decode it with a type-2 dispatcher as row mapper.
        switch (bundleStore.mode) {
          case 5:
            {
              namedQuery = (SavedQuery) ((Map) bundleStore.extra).get(queryName);
              break;
            }
          default:
            {
              SqlStatement statement = ((SqlDatabase) bundleStore.data)
                      .prepare(
                              "SELECT read_time_seconds, read_time_nanos, bundled_query_proto FROM named_queries WHERE name = ?");
              statement.bind(queryName);
              namedQuery = (SavedQuery) statement.firstRow(new CallbackDispatcher(2, bundleStore, queryName));
              break;
            }
        }

        return namedQuery;
      }
      default:
      {
        LocalEngine localStore = (LocalEngine) first;
        BatchOutcome writeResult = (BatchOutcome) second;

        localStore.getClass();

        PendingBatch batch = writeResult.batch;
        // The batch is acknowledged with the stream token before any document is updated.
        localStore.mutationQueue.acknowledge(batch, writeResult.streamToken);

        PendingBatch ackedBatch = writeResult.batch;
        for (DocKey key : ackedBatch.keys()) {
          RemoteDocs remoteDocuments = localStore.remoteDocuments;
          DocumentState doc = remoteDocuments.get(key);
          VersionStamp ackVersion = (VersionStamp) writeResult.docVersions.lookup(key);
          // Every key in the batch needs an acknowledged version; a missing one fails the hard
          // assertion.
          Helpers.hardAssert("docVersions should contain every doc in the write.", ackVersion != null);

          // Only apply the results if the cached document is older than the acknowledged write.
          if (doc.version.compareTo(ackVersion) < 0) {
            List mutations = ackedBatch.writes;
            final int size = mutations.size();
            List results = writeResult.results;
            // Results are matched to mutations by position, so the two lists must have the same
            // length.
            Helpers.hardAssert("Mismatch between mutations length (%d) and results length (%d)", results.size() == size, size, results.size());
            // Every mutation in the batch that targets this document is applied in batch order
            // with the result at its own index.
            for (int index = 0; index < size; index++) {
              PendingWrite mutation = (PendingWrite) mutations.get(index);
              if (mutation.key.equals(doc.key)) {
                mutation.applyResult(doc, (WriteOutcome) results.get(index));
              }
            }

            // Documents whose kind is not ordinal 1 are stored in the remote documents with the
            // batch's commit version.
            if (!Ordinals.same(doc.kind, 1)) {
              remoteDocuments.add(doc, writeResult.commitVersion);
            }
          }
        }

        // The batch leaves the mutation queue and its overlays are removed by batch id before the
        // local views are recalculated.
        localStore.mutationQueue.remove(ackedBatch);
        localStore.mutationQueue.checkConsistency();
        localStore.overlays.removeForBatch(writeResult.batch.batchId);

        DocumentViews views = localStore.localViews;
        // Only documents whose write result carries transforms are recalculated; for writes [A, B]
        // where only B's result has transforms, the set is {B}.
        HashSet set = new HashSet();
        for (int i = 0; i < writeResult.results.size(); i++) {
          if (!writeResult.results.get(i).transforms.isEmpty()) {
            set.add(writeResult.batch.writes.get(i).key);
          }
        }
        views.recalculate(views.remoteDocs.getAll(set));

        // Returns the local view of every key in the acknowledged batch, not only the recalculated
        // ones.
        return localStore.localViews.documentsFor(batch.keys());
      }
    }
  }

  @Override
  public final Object execute() {
    switch (type) {
      case 1:
        {
          EventUploader uploader = (EventUploader) first;
          Iterable eventIds = (Iterable) second;

          uploader.getClass();
          // Delete from the database
          EventDatabase store = uploader.eventStore;
          store.getClass();
          // An empty id list skips the statement entirely, so no empty IN clause is compiled or
          // executed.
          if (eventIds.iterator().hasNext()) {
            String query = "DELETE FROM events WHERE _id in " + EventDatabase.inClause(eventIds);
            SQLiteStatement statement = store.database().compileStatement(query);
            statement.execute();
          }
          break;
        }
      default:
        {
          EventUploader uploader = (EventUploader) first;
          final Map map = (Map) second;

          uploader.getClass();
          // Each entry is recorded with the same drop reason, passing its integer value and its
          // backend-name key to the stats store.
          for (final Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            DropReason eventIdReason = DropReason.INVALID_PAYLOD;

            int eventId = ((Integer) entry.getValue()).intValue();
            String targetBackendName = (String) entry.getKey();

            uploader.statsStore.recordDrop(eventId, eventIdReason, targetBackendName);
          }
          break;
        }
    }
    // Both branches run only for their side effects and return null.
    return null;
  }

  public final void sendAlternativeBillingChoice(final UserChoice billingChoices) {
    BillingPlugin plugin = (BillingPlugin) first;
    CallbackChannel callbackApi = (CallbackChannel) second;

    if (plugin.getClass() == null) throw null;
    JSONObject json = billingChoices.json;
    // optString yields an empty string for a missing key, and an empty original transaction id is
    // sent as null.
    String externalTransactionToken = json.optString("externalTransactionToken");
    String originalExternalTransactionIdObj = json.optString("originalExternalTransactionId");
    String originalExternalTransactionId =
            originalExternalTransactionIdObj.isEmpty()
                    ? null
                    : originalExternalTransactionIdObj;
    ArrayList products = billingChoices.products;

    List billingProducts;
    // No products gives an empty list; otherwise each product keeps its offer token and converted
    // type, and a product without an id aborts the whole send with IllegalStateException.
    if (products.isEmpty()) {
      billingProducts = Collections.emptyList();
    } else {
      ArrayList productItems = new ArrayList();
      for (UserChoiceItem product : (ArrayList<UserChoiceItem>) products) {
        String id = product.id;
        PlatformProductType productType = Helpers.toPlatformProductType(product.type);
        PlatformUserChoiceProduct productItem = new PlatformUserChoiceProduct();
        if (id == null) {
          throw new IllegalStateException("Nonnull field \"id\" is null.");
        }
        productItem.id = id;
        productItem.offerToken = product.offerToken;
        productItem.type = productType;
        productItems.add(productItem);
      }
      billingProducts = productItems;
    }

    PlatformUserChoiceDetails userSelectedBilling = new PlatformUserChoiceDetails();
    userSelectedBilling.originalExternalTransactionId = originalExternalTransactionId;
    if (externalTransactionToken == null) {
      throw new IllegalStateException("Nonnull field \"externalTransactionToken\" is null.");
    }
    userSelectedBilling.externalTransactionToken = externalTransactionToken;
    if (billingProducts == null) {
      throw new IllegalStateException("Nonnull field \"products\" is null.");
    }
    userSelectedBilling.products = billingProducts;

    Holder pluginHolder = new Holder(plugin);

    // The channel name is the fixed callback-API name followed by the API's suffix, so each suffix
    // addresses its own listener on the other side.
    String channelName = "dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling"
            + callbackApi.suffix;
    // The details are sent as a one-element list, and the reply is handled with the plugin and the
    // same channel name.
    new MessageChannel(callbackApi.messenger, channelName, CallbackCodec.INSTANCE).send(
            new ArrayList(Collections.singletonList(userSelectedBilling)),
            new ReplyHandler(pluginHolder, channelName, 2));
  }

  public final void buildProductDetails(
          final BillingResult billingResult, final ArrayList products) {
    BillingApiHandler productHandler = (BillingApiHandler) first;
    final ProductDetailsCallback flutterResult = (ProductDetailsCallback) second;

    productHandler.getClass();
    // Every returned product is cached by product id before conversion starts, so the cache is
    // updated even if a later null check throws.
    for (ProductDetails product : (ArrayList<ProductDetails>) products) {
      productHandler.productCache.put(product.productId, product);
    }
    final PlatformBillingResult billingResultPigeon = Helpers.toPlatformResult(billingResult);

    final ArrayList productDetailsList = new ArrayList();
    for (ProductDetails productDetail : (ArrayList<ProductDetails>) products) {
      String title = productDetail.title;

      final PlatformProductType productType = Helpers.toPlatformProductType(productDetail.productType);

      OneTimeOffer oneTimeOfferDetails = productDetail.oneTimeOffer();
      PlatformOneTimeOffer oneTimeOfferWrapper = null;
      // The one-time offer is optional and stays null when absent; when present its price,
      // formatted price and currency code are all required.
      if (oneTimeOfferDetails != null) {
        Long priceAmountMicros = oneTimeOfferDetails.priceAmountMicros;
        final PlatformOneTimeOffer oneTimeOffer = new PlatformOneTimeOffer();
        if (priceAmountMicros == null) {
          throw new IllegalStateException("Nonnull field \"priceAmountMicros\" is null.");
        }
        oneTimeOffer.priceAmountMicros = priceAmountMicros;
        String formattedPrice = oneTimeOfferDetails.formattedPrice;
        if (formattedPrice == null) {
          throw new IllegalStateException("Nonnull field \"formattedPrice\" is null.");
        }
        oneTimeOffer.formattedPrice = formattedPrice;
        String priceCurrencyCode = oneTimeOfferDetails.priceCurrencyCode;
        if (priceCurrencyCode == null) {
          throw new IllegalStateException("Nonnull field \"priceCurrencyCode\" is null.");
        }
        oneTimeOffer.priceCurrencyCode = priceCurrencyCode;
        oneTimeOfferWrapper = oneTimeOffer;
      }

      ArrayList offerDetailsList = null;
      List subscriptionOfferDetails = productDetail.subscriptionOffers;
      // A product with no subscription offers keeps a null list rather than an empty one.
      if (subscriptionOfferDetails != null) {
        offerDetailsList = new ArrayList();
        for (SubscriptionOffer offerDetails : (List<SubscriptionOffer>) subscriptionOfferDetails) {
          String offerIdentifier = offerDetails.offerId;
          ArrayList offerTags = offerDetails.offerTags;

          final PhaseList pricingPhases = offerDetails.pricingPhases;

          final ArrayList pricingPhaseList = new ArrayList();
          for (PricingPhase phase : (List<PricingPhase>) pricingPhases.phases) {
            String formattedPrice = phase.formattedPrice;
            Long priceAmountMicros = phase.priceAmountMicros;
            // Boxed from an int, so this count always has a value.
            Long billingCycleCount = (long) phase.billingCycleCount;

            int recurrenceModeValue = phase.recurrenceMode;
            final PlatformRecurrenceMode recurrenceMode;
            // Recurrence mode 1 maps to INFINITE_RECURRING, 2 to FINITE_RECURRING, and any other
            // value, for example 3, to NON_RECURRING.
            if (recurrenceModeValue != 1)
            {
              if (recurrenceModeValue != 2)
              {
                recurrenceMode = PlatformRecurrenceMode.NON_RECURRING;
              }
              else
              {
                recurrenceMode = PlatformRecurrenceMode.FINITE_RECURRING;
              }
            }
            else
            {
              recurrenceMode = PlatformRecurrenceMode.INFINITE_RECURRING;
            }

            final PlatformPricingPhase pricingPhase = new PlatformPricingPhase();
            if (billingCycleCount == null) {
              throw new IllegalStateException("Nonnull field \"billingCycleCount\" is null.");
            }
            pricingPhase.billingCycleCount = billingCycleCount;
            pricingPhase.recurrenceMode = recurrenceMode;
            if (priceAmountMicros == null) {
              throw new IllegalStateException("Nonnull field \"priceAmountMicros\" is null.");
            }
            pricingPhase.priceAmountMicros = priceAmountMicros;
            String billingPeriod = phase.billingPeriod;
            if (billingPeriod == null) {
              throw new IllegalStateException("Nonnull field \"billingPeriod\" is null.");
            }
            pricingPhase.billingPeriod = billingPeriod;
            if (formattedPrice == null) {
              throw new IllegalStateException("Nonnull field \"formattedPrice\" is null.");
            }
            pricingPhase.formattedPrice = formattedPrice;
            String priceCurrencyCode = phase.priceCurrencyCode;
            if (priceCurrencyCode == null) {
              throw new IllegalStateException("Nonnull field \"priceCurrencyCode\" is null.");
            }
            pricingPhase.priceCurrencyCode = priceCurrencyCode;
            pricingPhaseList.add(pricingPhase);
          }
          PlatformSubscriptionOffer subscriptionOffer = new PlatformSubscriptionOffer();

          String basePlanId = offerDetails.basePlanId;
          if (basePlanId == null) {
            throw new IllegalStateException("Nonnull field \"basePlanId\" is null.");
          }
          subscriptionOffer.basePlanId = basePlanId;
          // The offer id is copied without a null check, unlike the base plan id, offer token and
          // tags.
          subscriptionOffer.offerId = offerIdentifier;

          String offerToken = offerDetails.offerToken;
          if (offerToken == null) {
            throw new IllegalStateException("Nonnull field \"offerToken\" is null.");
          }
          subscriptionOffer.offerToken = offerToken;
          if (offerTags == null) {
            throw new IllegalStateException("Nonnull field \"offerTags\" is null.");
          }
          subscriptionOffer.offerTags = offerTags;
          subscriptionOffer.pricingPhases = pricingPhaseList;
          offerDetailsList.add(subscriptionOffer);
        }
      }

      // Each product needs a description, name, product id and title; one missing field throws
      // IllegalStateException and no response is sent for any product.
      final PlatformProductDetails productDetailsBuilder = new PlatformProductDetails();
      String description = productDetail.description;
      if (description == null) {
        throw new IllegalStateException("Nonnull field \"description\" is null.");
      }
      productDetailsBuilder.description = description;
      String name = productDetail.name;
      if (name == null) {
        throw new IllegalStateException("Nonnull field \"name\" is null.");
      }
      productDetailsBuilder.name = name;
      String productIdentifier = productDetail.productId;
      if (productIdentifier == null) {
        throw new IllegalStateException("Nonnull field \"productId\" is null.");
      }
      productDetailsBuilder.productId = productIdentifier;
      productDetailsBuilder.productType = productType;
      if (title == null) {
        throw new IllegalStateException("Nonnull field \"title\" is null.");
      }
      productDetailsBuilder.title = title;
      productDetailsBuilder.oneTimePurchaseOfferDetails = oneTimeOfferWrapper;
      productDetailsBuilder.subscriptionOfferDetails = offerDetailsList;
      productDetailsList.add(productDetailsBuilder);
    }

    // A single response pairs the converted billing result with all converted products, in the
    // order the products were given.
    PlatformProductDetailsResponse response = new PlatformProductDetailsResponse();
    response.billingResult = billingResultPigeon;
    response.productDetails = productDetailsList;
    ((ResultReply) flutterResult).send(response);
  }
}
