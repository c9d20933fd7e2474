package app.billing.bridge;

import static android.os.Looper.getMainLooper;
import static com.google.android.gms.tasks.Tasks.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static pigeon.PlatformRecurrenceMode.*;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import app.crashlytics.AttemptRunner;
import app.tasks.*;
import authbridge.*;
import async.*;
import billingplugin.*;
import bundle.*;
import channels.*;
import com.google.android.gms.tasks.*;
import com.google.firebase.auth.*;
import com.google.protobuf.*;
import com.sun.net.httpserver.HttpServer;
import configerrors.*;
import core.*;
import databaseplugin.*;
import dbexceptions.*;
import eventstore.*;
import firestore.*;
import firestoreplugin.*;
import firestoreproto.*;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.*;
import java.util.concurrent.*;
import lambdas.*;
import listeners.*;
import local.*;
import logs.*;
import messaging.MessagingPlugin;
import messagingcore.*;
import model.*;
import mutations.*;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import pigeon.*;
import platform.*;
import remote.*;
import remoteconfig.*;
import results.*;
import review.*;
import reviewapi.*;
import rpc.*;
import sql.*;
import tokens.*;
import upload.*;
import v4.*;
import writes.*;

@RunWith(RobolectricTestRunner.class)
public class CallbackDispatcherTest {
  private static final String DOCS = "projects/p/databases/(default)/documents/";
  private final WorkQueue queue = new WorkQueue(Runnable::run);
  private final ChannelManager backend = new ChannelManager(new CredentialsProvider("auth"), new CredentialsProvider("check"));
  private final RemoteStoreClient datastore = new RemoteStoreClient(backend, new ProtoSerializer("p", "(default)"), queue);
  private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("rc", 0);
  private HttpServer server;

  private static CallbackDispatcher job(int type, Object first, Object second) {
    return new CallbackDispatcher(type, first, second);
  }

  private static VersionStamp v(long seconds) {
    return new VersionStamp(new TimePoint(seconds, 0));
  }

  private static DocKey key(String path) {
    return new DocKey(path);
  }

  private static DocumentState doc(String path, long version, String field, Object value) {
    return new DocumentState(key(path), v(version), DocumentState.Kind.FOUND, new HashMap<>(Map.of(field, value)));
  }

  private Task connect(int status, String body) throws IOException {
    if (server != null) server.stop(0);
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      exchange.sendResponseHeaders(status, 0);
      exchange.getResponseBody().write(body.getBytes());
      exchange.close();
    });
    server.start();
    return forResult(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/realtime").openConnection());
  }

  @After
  public void stopServer() {
    if (server != null) server.stop(0);
    Logger.level = 2;
  }

  @Test
  public void onChangeTellsFirstThenSecond() {
    List<String> calls = new ArrayList<>();
    job(0, (ChangeListener) e -> calls.add("first " + e.name), (ChangeListener) e -> calls.add("second " + e.name))
        .onChange(new ChangeEvent("added"));
    assertEquals(List.of("first added", "second added"), calls);
  }

  @Test
  public void then5CompletesWithAggregationResultOrError() throws Exception {
    AggregationQuery query = new AggregationQuery(new CoreQuery("rooms"));
    TaskCompletionSource ok = new TaskCompletionSource(), failed = new TaskCompletionSource();
    Map counts = Map.of("count", 3L);
    Exception boom = new Exception("boom");
    job(5, query, ok).then(forResult(counts));
    job(5, query, failed).then(forException(boom));
    AggregationResult result = (AggregationResult) ok.getTask().getResult();
    assertEquals(List.of(query, counts), List.of(result.query, result.data));
    assertSame(boom, failed.getTask().getException());
  }

  @Test
  public void then10MapsAliasesBack() throws Exception {
    HashMap aliases = new HashMap(Map.of("aggregate_0", "count"));
    ProtoValue three = new ProtoValue(3L);
    Task response = forResult(new AggregationResponse(new AggregationFields(Map.of("aggregate_0", three))));
    assertEquals(Map.of("count", three), job(10, datastore, aliases).then(response));
    Task unknown = forResult(new AggregationResponse(new AggregationFields(Map.of("aggregate_9", three))));
    assertThrows(IllegalStateException.class, () -> job(10, datastore, aliases).then(unknown));
  }

  @Test
  public void then10InvalidatesTokensOnlyWhenUnauthenticated() {
    for (ErrorCode code : new ErrorCode[] {ErrorCode.ABORTED, ErrorCode.UNAUTHENTICATED}) {
      FirestoreError error = new FirestoreError("no", code);
      assertSame(error, assertThrows(FirestoreError.class, () -> job(10, datastore, new HashMap()).then(forException(error))));
      assertEquals(code == ErrorCode.ABORTED, backend.authProvider.token != null && backend.appCheckProvider.token != null);
    }
  }

  @Test
  public void then11CreatesCallWithOptions() throws Exception {
    CallFactory factory = new CallFactory(new CallOptions(Map.of("x-goog-request-params", "projects/p")));
    MethodBuilder builder = RpcMethod.builder();
    builder.type = CallType.UNARY;
    builder.fullName = RpcMethod.qualifiedName("google.firestore.v1.Firestore", "Listen");
    RpcMethod method = builder.build();
    RpcChannel channel = new RpcChannel("firestore.googleapis.com");
    RpcCall call = (RpcCall) ((Task) job(11, factory, method).then(forResult(channel))).getResult();
    assertEquals(List.of(channel, method, factory.options), List.of(call.channel, call.method, call.options));
  }

  @Test
  public void then12RemovesRequestKeyAndPassesTaskOn() throws Exception {
    RequestDeduplicator deduplicator = new RequestDeduplicator();
    Task token = forResult("token");
    deduplicator.pending.put("sender|*", token);
    deduplicator.pending.put("other|*", token);
    assertSame(token, job(12, deduplicator, "sender|*").then(token));
    assertEquals(Set.of("other|*"), deduplicator.pending.keySet());
  }

  @Test
  public void then13RecordsFetchStatus() throws Exception {
    FetchHandler fetch = new FetchHandler(new FetchMetadata(prefs), new HashMap<>());
    job(13, fetch, new Date(1234L)).then(forResult(null));
    assertEquals(-1, prefs.getInt("last_fetch_status", 0));
    assertEquals(1234L, prefs.getLong("last_fetch_time_in_millis", 0));
    job(13, fetch, new Date()).then(forCanceled());
    assertEquals(-1, prefs.getInt("last_fetch_status", 0));
    job(13, fetch, new Date()).then(forException(new FetchThrottledError("slow down")));
    assertEquals(2, prefs.getInt("last_fetch_status", 0));
    job(13, fetch, new Date()).then(forException(new IOException("offline")));
    assertEquals(1, prefs.getInt("last_fetch_status", 0));
  }

  @Test
  public void then14FetchesEvenWhenCacheIsFresh() throws Exception {
    prefs.edit().putLong("last_fetch_time_in_millis", System.currentTimeMillis()).apply();
    FetchHandler fetch = new FetchHandler(new FetchMetadata(prefs), Map.of("welcome", "hi"));
    Map cache = new HashMap();
    Task fetched = (Task) job(14, fetch, cache).then(forResult(Map.of("welcome", "old")));
    assertEquals(Map.of("welcome", "hi"), fetched.getResult());
    assertEquals(Map.of("welcome", "hi"), cache);
  }

  @Test
  public void realtime200ResetsRetriesListensAndReconnects() throws Exception {
    int[] reconnects = {0};
    RealtimeConnection client = new RealtimeConnection(new FetchMetadata(prefs), () -> reconnects[0]++);
    client.retriesRemaining = 2;
    prefs.edit().putInt("num_failed_realtime_streams", 3).apply();
    Task connection = connect(200, "{\"latestTemplateVersionNumber\":4}\n");
    job(9, client, connection).then(connection);
    assertEquals(List.of("{\"latestTemplateVersionNumber\":4}"), client.updates);
    assertEquals(List.of(0, -1L, 7), List.of(prefs.getInt("num_failed_realtime_streams", -1), prefs.getLong("realtime_backoff_end_time_in_millis", 0), client.retriesRemaining));
    shadowOf(getMainLooper()).idle();
    assertEquals(1, reconnects[0]);
    assertFalse(client.connecting);
  }

  @Test
  public void realtimeRetryableFailuresBackOffOtherStatusesReportErrors() throws Exception {
    RealtimeConnection client = new RealtimeConnection(new FetchMetadata(prefs), () -> {});
    job(9, client, connect(503, "busy")).then(null);
    job(9, client, forException(new IOException("offline"))).then(null);
    assertEquals(2, prefs.getInt("num_failed_realtime_streams", 0));
    assertTrue(prefs.getLong("realtime_backoff_end_time_in_millis", 0) > System.currentTimeMillis());
    assertEquals(6, client.retriesRemaining);
    job(9, client, connect(403, "API disabled")).then(null);
    job(9, client, connect(500, "oops")).then(null);
    assertEquals(6, client.retriesRemaining);
    assertEquals(List.of(403, 500), List.of(client.errors.get(0).httpStatus, client.errors.get(1).httpStatus));
    assertEquals("API disabled", client.errors.get(0).getMessage());
    assertTrue(client.errors.get(1).getMessage().endsWith("HTTP status code: 500"));
  }

  @Test
  public void onComplete0HandsOnResultOrFails() {
    AttemptRunner runner = new AttemptRunner(queue, datastore, new TxOptions(1), tx -> null);
    job(0, runner, forResult("done")).onComplete(forResult(null));
    assertEquals("done", runner.completion.getTask().getResult());
    AttemptRunner failing = new AttemptRunner(queue, datastore, new TxOptions(1), tx -> null);
    Exception denied = new FirestoreError("denied", ErrorCode.UNAUTHENTICATED);
    job(0, failing, forResult("done")).onComplete(forException(denied));
    assertSame(denied, failing.completion.getTask().getException());
  }

  @Test
  public void onComplete1CommitsOnceWithVersionChecks() {
    backend.versions.put(DOCS + "rooms/read", v(7));
    AttemptRunner runner = new AttemptRunner(queue, datastore, new TxOptions(1), null);
    TxState transaction = new TxState(datastore);
    transaction.readVersions.put(key("rooms/read"), v(7));
    transaction.readVersions.put(key("rooms/new"), VersionStamp.NONE);
    transaction.mutations.add(new PendingWrite(key("rooms/new"), Map.of("n", 1)));
    CallbackDispatcher commit = job(1, runner, transaction);
    commit.onComplete(forResult("ok"));
    assertEquals("ok", runner.completion.getTask().getResult());
    assertEquals(v(7), ((VersionCheck) transaction.mutations.get(1)).expected);
    assertEquals(Map.of("n", 1), backend.documents.get(DOCS + "rooms/new"));
    assertThrows(IllegalStateException.class, () -> commit.onComplete(forResult("ok")));
    RpcMethod method = ProtoServices.commitMethod;
    job(1, new AttemptRunner(queue, datastore, new TxOptions(1), null), new TxState(datastore)).onComplete(forResult("ok"));
    assertSame(method, ProtoServices.commitMethod);
  }

  @Test
  public void onComplete2FinishesIntent() {
    IntentDispatcher service = new IntentDispatcher();
    Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE");
    service.running.add(intent);
    job(2, service, intent).onComplete(forResult(null));
    assertTrue(service.running.isEmpty());
  }

  @Test
  public void onComplete3KeepsReviewInfoOrAnswersFalse() {
    ReviewPlugin plugin = new ReviewPlugin();
    ReviewInfoHandle info = new ReviewInfoHandle();
    ChannelResult ok = new ChannelResult(), failed = new ChannelResult();
    job(3, plugin, ok).onComplete(forResult(info));
    job(3, new ReviewPlugin(), failed).onComplete(forException(new Exception("no play store")));
    assertSame(info, plugin.reviewInfo);
    assertEquals(List.of(true, false), List.of(ok.value, failed.value));
  }

  @Test
  public void onComplete4AnswersResultOrPluginError() {
    MethodCall call = new MethodCall("DatabaseReference#set", null);
    ChannelResult ok = new ChannelResult();
    job(4, ok, call).onComplete(forResult("saved"));
    assertEquals("saved", ok.value);
    Exception[] errors = {new PluginError("aborted", "stop"), new DatabaseFailure(-3, "Permission denied"), new IOException("disk full")};
    String[] codes = {"aborted", "permission-denied", "unknown"};
    for (int i = 0; i < errors.length; i++) {
      ChannelResult result = new ChannelResult();
      job(4, result, call).onComplete(forException(errors[i]));
      assertEquals(codes[i], result.errorCode);
      assertEquals(errors[i].getMessage(), result.errorMessage);
    }
  }

  @Test
  public void onComplete5PostsCompleteOrErrorToMainThread() {
    LoadBundleHandler handler = new LoadBundleHandler(new FirestoreInstance(new AppHandle("[DEFAULT]")));
    StreamSink sink = new StreamSink();
    job(5, handler, sink).onComplete(forResult(new LoadOutcome(null)));
    job(5, handler, sink).onComplete(forResult(new LoadOutcome(new FirestoreError("bad bundle", ErrorCode.ABORTED))));
    job(5, handler, sink).onComplete(forResult(null));
    assertTrue(sink.events.isEmpty());
    shadowOf(getMainLooper()).idle();
    assertEquals(Map.of("complete", true), sink.events.get(0));
    Map error = (Map) sink.events.get(1);
    assertEquals("[DEFAULT]", error.get("appName"));
    assertEquals(Map.of("code", "aborted", "message", "bad bundle"), error.get("error"));
    assertEquals(Map.of(), sink.events.get(2));
  }

  @Test
  public void onCompleteMessagingAnswersResultOrUnknownError() {
    ChannelResult ok = new ChannelResult(), failed = new ChannelResult(), empty = new ChannelResult();
    job(6, new MessagingPlugin(), ok).onComplete(forResult("fcm-token"));
    job(6, new MessagingPlugin(), failed).onComplete(forException(new IOException("SERVICE_NOT_AVAILABLE")));
    job(6, new MessagingPlugin(), empty).onComplete(forCanceled());
    assertEquals(List.of("fcm-token", "firebase_messaging"), List.of(ok.value, failed.errorCode));
    assertEquals(Map.of("code", "unknown", "message", "SERVICE_NOT_AVAILABLE"), failed.errorDetails);
    assertNull(empty.errorMessage);
    assertEquals("An unknown error has occurred.", ((Map) empty.errorDetails).get("message"));
  }

  @Test
  public void onFailureSendsErrorThenFinishes() {
    ClientCore client = new ClientCore(queue, datastore);
    SyncListener listener = new SyncListener(new CoreQuery("rooms"));
    client.listeners.add(listener);
    SnapshotHandler handler = new SnapshotHandler(new ActivityListenerRegistration(listener, client));
    StreamSink sink = new StreamSink();
    job(0, handler, sink).onFailure(new FirestoreError("denied", ErrorCode.UNAUTHENTICATED));
    assertEquals(List.of("firebase_firestore", "denied", Map.of("code", "unauthenticated", "message", "denied")), sink.events.get(0));
    assertTrue(client.listeners.isEmpty());
  }

  @Test
  public void fetchAuthTokenAnswersProviderTokenOrNull() throws Exception {
    List<String> got = Collections.synchronizedList(new ArrayList<>());
    TokenCallback callback = new TokenCallback() {
      @Override public void onToken(String token) { got.add(String.valueOf(token)); }
      @Override public void onError(Exception error) { got.add("error " + error.getMessage()); }
    };
    ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    FirebaseAuth auth = new FirebaseAuth(null);
    auth.f = new FirebaseUser("u1");
    job(0, new TokenSource(0, auth), executor).fetchAuthToken(false, callback);
    job(0, new TokenSource(1, null), executor).fetchAuthToken(false, callback);
    job(0, new TokenSource(1, auth), executor).fetchAuthToken(false, callback);
    job(0, new TokenSource(1, auth), executor).fetchAuthToken(true, callback);
    job(0, new TokenSource(1, new FirebaseAuth(null)), executor).fetchAuthToken(false, callback);
    shadowOf(getMainLooper()).idle();
    executor.shutdown();
    assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
    assertEquals(List.of("null", "null", "u1.1", "u1.2", "error ERROR_NO_SIGNED_IN_USER"), got);
  }

  @Test
  public void apply0ListensUntilActivityStops() {
    ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
    ClientCore client = new ClientCore(queue, datastore);
    SyncListener listener = new SyncListener(new CoreQuery("rooms"));
    assertTrue(job(0, listener, activity.get()).apply(client) instanceof ActivityListenerRegistration);
    assertEquals(List.of(listener), client.listeners);
    activity.pause().stop();
    assertTrue(client.listeners.isEmpty());
  }

  @Test
  public void apply1RunsTransactionOnClientQueue() {
    ClientCore client = new ClientCore(queue, datastore);
    ValueFunction update = tx -> {
      ((TxState) tx).mutations.add(new PendingWrite(key("rooms/a"), Map.of("n", 1)));
      return forResult("wrote");
    };
    Task task = (Task) job(1, new TxOptions(5), update).apply(client);
    assertEquals("wrote", task.getResult());
    assertEquals(Map.of("n", 1), backend.documents.get(DOCS + "rooms/a"));
  }

  @Test
  public void applyPassesMatchingOrListedDocuments() {
    CallbackDispatcher filter = job(3, new DocumentFilter("city", "Oslo"), Set.of(key("rooms/b")));
    assertEquals(true, filter.apply(doc("rooms/a", 1, "city", "Oslo")));
    assertEquals(true, filter.apply(doc("rooms/b", 1, "city", "Bergen")));
    assertEquals(false, filter.apply(doc("rooms/c", 1, "city", "Rome")));
  }

  @Test
  public void get6RemovesLeastRecentlyUsedUnlessDisabledOrSmall() {
    CollectorDelegate cache = new CollectorDelegate();
    for (int i = 0; i < 10; i++) {
      cache.targets.put(i, new TargetEntry(i, 2 * i + 1));
      cache.orphanedDocuments.put(key("rooms/" + i), 2L * i + 2);
    }
    job(6, new LocalEngine(null), new Collector(new CollectorParams(-1), cache)).get();
    job(6, new LocalEngine(null), new Collector(new CollectorParams(1 << 20), cache)).get();
    assertEquals(20, cache.sequenceNumberCount());
    Logger.level = 1;
    job(6, new LocalEngine(null), new Collector(new CollectorParams(0), cache)).get();
    assertFalse(cache.targets.containsKey(0) || cache.orphanedDocuments.containsKey(key("rooms/0")));
    assertEquals(18, cache.sequenceNumberCount());
    assertTrue(ShadowLog.getLogsForTag("Firestore").stream().anyMatch(log -> log.msg.contains("Removed 1 documents")));
  }

  @Test
  public void get7TellsWhetherBundleIsLoaded() {
    BundleInfo stored = new BundleInfo("b1", v(10));
    assertEquals(true, job(7, new LocalEngine(new BundleStore(5, Map.of("b1", stored), null)), stored).get());
    SqlDatabase db = new SqlDatabase(SQLiteDatabase.create(null));
    db.db.execSQL("INSERT INTO bundles VALUES (?, ?, ?, ?, ?, ?)", new Object[] {"b1", 1, 10, 0, 3, 300});
    LocalEngine sql = new LocalEngine(new BundleStore(1, db, null));
    assertEquals(true, job(7, sql, new BundleInfo("b1", v(9))).get());
    assertEquals(false, job(7, sql, new BundleInfo("b1", v(11))).get());
    assertEquals(false, job(7, sql, new BundleInfo("b2", v(1))).get());
  }

  @Test
  public void get8ReadsNamedQueryThroughApply2() throws Exception {
    SavedQuery saved = new SavedQuery("q", null, v(1));
    assertSame(saved, job(8, new LocalEngine(new BundleStore(5, new HashMap<>(), Map.of("q", saved))), "q").get());
    SqlDatabase db = new SqlDatabase(SQLiteDatabase.create(null));
    // A BundledQuery proto: parent "docs", structured query from "rooms", limit type LAST.
    byte[] proto = "\n\u0004docs\u0012\u0007\n\u0005rooms\u0018\u0001".getBytes();
    db.db.execSQL("INSERT INTO named_queries VALUES (?, ?, ?, ?)", new Object[] {"q", 5, 7, proto});
    LocalEngine sql = new LocalEngine(new BundleStore(1, db, new Holder(new ProtoSerializer("p", "d"))));
    SavedQuery read = (SavedQuery) job(8, sql, "q").get();
    assertEquals(List.of("q", new VersionStamp(new TimePoint(5, 7)), "docs/rooms", 2), List.of(read.name, read.readTime, read.target.query.path, read.target.limitType));
    assertNull(job(8, sql, "missing").get());
    db.db.execSQL("INSERT INTO named_queries VALUES ('bad', 1, 0, ?)", new Object[] {new byte[] {(byte) 0xff}});
    assertThrows(IllegalStateException.class, () -> job(8, sql, "bad").get());
  }

  @Test
  public void getAcknowledgesBatch() {
    LocalEngine store = new LocalEngine(null);
    store.remoteDocuments.add(doc("rooms/a", 1, "n", 0), v(1));
    store.remoteDocuments.add(doc("rooms/c", 9, "n", 0), v(9));
    PendingBatch batch = new PendingBatch(1, List.of(new PendingWrite(key("rooms/a"), Map.of("n", 1)),
        new PendingWrite(key("rooms/b"), Map.of("n", 2)), new PendingWrite(key("rooms/c"), Map.of("n", 3))));
    store.mutationQueue.batches.add(batch);
    store.localViews.recalculate(store.remoteDocuments.getAll(batch.keys()));
    List results = List.of(new WriteOutcome(v(5), Map.of()), new WriteOutcome(v(5), Map.of("at", 99L)), new WriteOutcome(v(5), Map.of()));
    Map docs = (Map) job(4, store, new BatchOutcome(batch, v(5), results, ByteString.copyFromUtf8("t1"))).get();
    assertTrue(store.mutationQueue.batches.isEmpty() && store.overlays.overlays.isEmpty());
    assertEquals(Map.of("n", 1), ((DocumentState) docs.get(key("rooms/a"))).fields);
    assertEquals(Map.of("n", 2, "at", 99L), ((DocumentState) docs.get(key("rooms/b"))).fields);
    assertEquals(v(9), ((DocumentState) docs.get(key("rooms/c"))).version);
    assertEquals("t1", store.mutationQueue.lastStreamToken.toStringUtf8());
  }

  @Test
  public void execute1DeletesEventsById() {
    EventDatabase db = new EventDatabase(SQLiteDatabase.create(null));
    for (int id = 1; id <= 3; id++) db.database().execSQL("INSERT INTO events (_id, backend_name) VALUES (?, 'cct')", new Object[] {id});
    EventUploader uploader = new EventUploader(db, db);
    job(1, uploader, List.of(1, 3)).execute();
    job(1, uploader, List.of()).execute();
    assertEquals(2, DatabaseUtils.longForQuery(db.database(), "SELECT _id FROM events", null));
    assertEquals(1, DatabaseUtils.queryNumEntries(db.database(), "events"));
  }

  @Test
  public void executeRecordsDropsPerBackend() {
    EventDatabase db = new EventDatabase(SQLiteDatabase.create(null));
    EventUploader uploader = new EventUploader(db, db);
    job(0, uploader, Map.of("cct", 2, "fll", 1)).execute();
    job(0, uploader, Map.of("cct", 3)).execute();
    assertEquals(5, DatabaseUtils.longForQuery(db.database(), "SELECT events_dropped_count FROM log_event_dropped WHERE log_source = ? AND reason = ?", new String[] {"cct", "INVALID_PAYLOD"}));
    assertEquals(2, DatabaseUtils.queryNumEntries(db.database(), "log_event_dropped"));
  }

  @Test
  public void sendAlternativeBillingChoiceSendsDetails() throws Exception {
    Messenger messenger = new Messenger();
    UserChoice choice = new UserChoice("{externalTransactionToken:tok,products:[{productId:gold,productType:subs,offerToken:ot}]}");
    job(0, new BillingPlugin(), new CallbackChannel(messenger, "")).sendAlternativeBillingChoice(choice);
    assertEquals("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.userSelectedalternativeBilling", messenger.channels.get(0));
    PlatformUserChoiceDetails details = (PlatformUserChoiceDetails) ((List) messenger.messages.get(0)).get(0);
    PlatformUserChoiceProduct product = (PlatformUserChoiceProduct) details.products.get(0);
    assertEquals(Arrays.asList("tok", null, "gold", "ot", PlatformProductType.SUBS),
        Arrays.asList(details.externalTransactionToken, details.originalExternalTransactionId, product.id, product.offerToken, product.type));
  }

  @Test
  public void buildProductDetailsCachesAndSendsResponse() throws Exception {
    ProductDetails gold = new ProductDetails("{productId:gold,type:subs,title:Gold,name:Gold,description:All,subscriptionOfferDetails:[{basePlanId:m,"
        + "offerIdToken:t1,offerTags:[intro],pricingPhases:[{formattedPrice:'1.99',priceAmountMicros:1990000,priceCurrencyCode:EUR,billingPeriod:P1M,"
        + "recurrenceMode:1},{billingCycleCount:2,recurrenceMode:2},{recurrenceMode:3}]}]}");
    ProductDetails coins = new ProductDetails("{productId:coins,type:inapp,oneTimePurchaseOfferDetails:{priceAmountMicros:990000}}");
    BillingApiHandler handler = new BillingApiHandler();
    ResultReply reply = new ResultReply();
    job(0, handler, reply).buildProductDetails(new BillingResultBuilder(7, "owned").build(), new ArrayList<>(List.of(gold, coins)));
    assertSame(gold, handler.productCache.get("gold"));
    PlatformProductDetailsResponse response = (PlatformProductDetailsResponse) reply.reply;
    assertEquals(7L, (long) response.billingResult.responseCode);
    PlatformProductDetails subs = (PlatformProductDetails) response.productDetails.get(0);
    assertEquals(List.of("gold", "Gold", PlatformProductType.SUBS), List.of(subs.productId, subs.title, subs.productType));
    List<PlatformPricingPhase> phases = ((PlatformSubscriptionOffer) subs.subscriptionOfferDetails.get(0)).pricingPhases;
    assertEquals(List.of("1.99", 1990000L, "EUR", "P1M"), List.of(phases.get(0).formattedPrice, phases.get(0).priceAmountMicros, phases.get(0).priceCurrencyCode, phases.get(0).billingPeriod));
    assertEquals(List.of(INFINITE_RECURRING, FINITE_RECURRING, NON_RECURRING), List.of(phases.get(0).recurrenceMode, phases.get(1).recurrenceMode, phases.get(2).recurrenceMode));
    PlatformProductDetails inapp = (PlatformProductDetails) response.productDetails.get(1);
    assertEquals(Arrays.asList(990000L, null), Arrays.asList(inapp.oneTimePurchaseOfferDetails.priceAmountMicros, inapp.subscriptionOfferDetails));
  }
}
