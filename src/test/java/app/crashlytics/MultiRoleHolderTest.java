/*
 * Tests one class, MultiRoleHolder, whose constructors each give it a separate role, such as
 * styled-attribute reader, layout measurer, lifecycle dispatcher, view-model provider, SQLite DAO,
 * serial executor, billing logger, sorted pair list, settings HTTP client, tree node and builder.
 * Every test builds a fresh holder for one role, drives it through that role's methods, and checks
 * results or the generic first, second and third fields where the constructor left its state.
 * Tests run under Robolectric, so main-looper work only runs when a test idles the looper, and the
 * application context is shared by every test.
 */
package app.crashlytics;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static android.R.attr.*;

import android.app.Activity;
import android.content.*;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.*;
import android.util.AttributeSet;
import androidx.lifecycle.*;
import appcore.*;
import authmodel.*;
import chunks.ChunkSource;
import com.google.android.gms.internal.ads.zzbds;
import com.google.android.gms.internal.play_billing.*;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.sun.net.httpserver.*;
import common.HttpResponse;
import crashcommon.InstallIdProvider;
import dbpath.NodePath;
import extras.Extras;
import factories.ProviderFactory;
import fonts.FontCallback;
import httpfactory.RequestFactory;
import java.io.*;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.locks.LockSupport;
import javax.net.ssl.*;
import lifecyclekeys.ViewModelKeys;
import logging.BillingLogTransport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platform.ComponentContext;
import priority.Priority;
import room.*;
import settings.SettingsRequest;
import snapshot.NodeKey;
import solver.*;
import sources.ListenerSource;
import sqlite.*;
import taskexec.MainThreadExecutor;
import tree.TreeEntry;
import widgets.*;
import workmodel.SystemIdInfo;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleHolderTest {
    /**
     * Robolectric application used wherever a test needs resources, the package manager, a cache
     * directory or a database path.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Empty model class whose canonical name forms the default store key; the key test later reads
     * its cleared flag after the model has been replaced.
     */
    public static class Model extends ViewModel {
    }

    /**
     * Second model class, fetched under the key Model already used, to show that a different class
     * evicts the stored instance.
     */
    public static class Other extends ViewModel {
    }

    @Test
    public void readsPlainStyledAttributes() {
        // Array position is the index passed to every getter below; textColor sits at index 1 but
        // is never added to the set, so index 1 checks the absent case.
        int[] attrs = {enabled, textColor, padding, text,
                hint, maxLines};
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(enabled, "false")
                .addAttribute(padding, "4px").addAttribute(text, "hi")
                .addAttribute(hint, "@android:string/ok").addAttribute(maxLines, "3").build();
        MultiRoleHolder a = MultiRoleHolder.obtainStyledAttributes(context, set, attrs, 0);
        // The default of true must lose to the explicit "false" in the set.
        assertFalse(a.getBooleanAttr(0, true));
        assertFalse(a.hasAttributeValue(1));
        // A px value needs no density scaling, so offset and size both come out as 4.
        assertEquals(List.of(4, 4), List.of(a.getDimensionPixelOffsetAttr(2, 0), a.getDimensionPixelSizeAttr(2, 0)));
        assertEquals("hi", a.getStringAttr(3));
        assertEquals("hi", a.getTextAttr(3).toString());
        // A reference attribute yields the resource id itself, not the string it names.
        assertEquals(android.R.string.ok, a.getResourceIdAttr(4, 0));
        assertEquals(3, a.getIntAttr(5, 0));
        a.recycleAttributes();
    }

    @Test
    public void resolvesColorsAndDrawablesByReferenceOrInline() {
        // textColor is an inline hex value and background is a color resource reference, so each
        // getter is checked against both forms.
        AttributeSet set = Robolectric.buildAttributeSet().addAttribute(textColor, "#ff0000")
                .addAttribute(background, "@android:color/white").build();
        MultiRoleHolder a = MultiRoleHolder.obtainStyledAttributes(context, set,
                new int[] {textColor, background}, 0);
        assertEquals(Color.RED, a.getColorStateListAttr(0).getDefaultColor());
        assertEquals(Color.WHITE, a.getColorStateListAttr(1).getDefaultColor());
        assertEquals(Color.RED, ((ColorDrawable) a.getDrawableAttr(0)).getColor());
        assertEquals(Color.WHITE, ((ColorDrawable) a.getDrawableAttr(1)).getColor());
    }

    @Test
    public void loadsFontsByResource() {
        // Records callback outcomes in call order; the final assertion depends on that order.
        List<Object> got = new ArrayList<>();
        FontCallback callback = new FontCallback() {
            public void onFontRetrieved(Typeface typeface) { got.add(typeface); }
            public void onFontRetrievalFailed() { got.add("failed"); }
        };
        int[] attrs = {fontFamily};
        // Builds a fresh holder for each attribute value so no font lookup reuses state from an
        // earlier holder.
        java.util.function.Function<String, MultiRoleHolder> font = value -> MultiRoleHolder.obtainStyledAttributes(context,
                Robolectric.buildAttributeSet().addAttribute(fontFamily, value).build(), attrs, 0);
        // With a null AttributeSet the attribute is absent: the result is null and no callback
        // fires, which is why got ends with four entries, not five.
        assertNull(MultiRoleHolder.obtainStyledAttributes(context, null, attrs, 0).getFontAttr(0, 0, callback));
        Typeface file = font.apply("@font/dejavu_mono").getFontAttr(0, Typeface.ITALIC, callback);
        // The second lookup of the same font resource and style must return the identical
        // Typeface, and it still reports success through the callback.
        assertSame(file, font.apply("@font/dejavu_mono").getFontAttr(0, Typeface.ITALIC, callback));
        Typeface family = font.apply("@font/mono_family").getFontAttr(0, Typeface.ITALIC, callback);
        // A layout resource is not a font, so the lookup returns null and reports failure; this
        // adds the trailing "failed" entry.
        assertNull(font.apply("@android:layout/simple_list_item_1").getFontAttr(0, Typeface.NORMAL, callback));
        assertEquals(Arrays.asList(file, file, family, "failed"), got);
    }

    @Test
    public void detectsFlutterByItsAssets() {
        // With the real application assets the holder marks itself "Flutter"; when getAssets
        // returns null, first stays null.
        assertEquals("Flutter", new MultiRoleHolder(new ComponentContext(context)).first);
        assertNull(new MultiRoleHolder(new ComponentContext(new ContextWrapper(context) {
            @Override
            public AssetManager getAssets() { return null; }
        })).first);
    }

    @Test
    public void describesVariableStrengths() {
        MultiRoleHolder accessor = new MultiRoleHolder(new GoalRow(), new GoalRow());
        // With first still null the string shows empty brackets followed by "null".
        assertEquals("[ ] null", accessor.toString());
        Variable variable = new Variable("x");
        // The printout lists nine slots, so index 2 set to 1.5 appears third, and the variable's
        // name follows the brackets.
        variable.strengthVector[2] = 1.5f;
        accessor.first = variable;
        assertEquals("[ 0.0 0.0 1.5 0.0 0.0 0.0 0.0 0.0 0.0 ] x", accessor.toString());
    }

    @Test
    public void resolvesChildThroughMeasurer() {
        MultiRoleHolder measurer = new MultiRoleHolder(new WidgetContainer());
        LayoutWidget child = new LayoutWidget();
        // Horizontal behavior 3 with ratio 2 and match-constraint default 4 is the setup under
        // which the measurer is expected to request behavior 1 horizontally and 0 vertically.
        child.dimensionBehaviors[0] = 3;
        child.dimensionRatio = 2f;
        child.resolvedMatchConstraintDefault[0] = 4;
        int[] asked = new int[2];
        // The lambda records the behaviors it is handed and fills in a measurement; the call
        // returns true, the width of 40 is copied to the child, and the child's hasBaseline still
        // ends false despite the baseline flag set here.
        assertTrue(measurer.resolveChildDimensions(1, child, (w, m) -> {
            asked[0] = m.horizontalBehavior;
            asked[1] = m.verticalBehavior;
            m.measuredWidth = 40;
            m.measuredHasBaseline = m.measuredNeedsSolverPass = true;
        }));
        assertEquals(List.of(1, 0, 40, false), List.of(asked[0], asked[1], child.getWidth(), child.hasBaseline));
    }

    @Test
    public void measuresContainerAndCollectsWrapChildren() {
        WidgetContainer box = new WidgetContainer();
        MultiRoleHolder measurer = new MultiRoleHolder(box);
        LayoutWidget wrap = new LayoutWidget();
        // Only a child with vertical behavior 3 is expected in the collected list; the plain child
        // must be skipped.
        wrap.dimensionBehaviors[1] = 3;
        box.children.add(new LayoutWidget());
        box.children.add(wrap);
        measurer.collectWrapChildren(box);
        assertEquals(List.of(wrap), measurer.first);
        assertTrue(box.dependencyGraph.needsRebuild);
        // A negative minimum width is expected back as 0, while the 300 minimum height is kept
        // unchanged even though the measured height is 50.
        box.minWidth = -5;
        box.minHeight = 300;
        // Measuring sets the size to 100 by 50 and stores the pass number 2 in laidOutPass.
        measurer.measureWidget(box, 2, 100, 50);
        assertEquals(List.of(100, 50, 0, 300, 2), List.of(box.getWidth(), box.getHeight(), box.minWidth, box.minHeight, box.laidOutPass));
    }

    @Test
    public void postsServiceLifecycleEventsAtFrontOfQueue() {
        // The owner returns no lifecycle; the dispatcher makes its own LifecycleRegistry and
        // exposes it in first.
        LifecycleOwner owner = () -> null;
        MultiRoleHolder dispatcher = new MultiRoleHolder(owner);
        LifecycleRegistry registry = (LifecycleRegistry) dispatcher.first;
        Lifecycle.State[] seen = new Lifecycle.State[1];
        // This probe is queued before either event; if the events were appended behind it, it
        // would read the state before STARTED.
        new Handler(Looper.getMainLooper()).post(() -> seen[0] = registry.getCurrentState());
        dispatcher.postLifecycleEvent(k_2.ON_CREATE);
        dispatcher.postLifecycleEvent(k_2.ON_START);
        // Before the looper runs, the registry already reports CREATED; STARTED only arrives once
        // the queue is idled.
        assertEquals(Lifecycle.State.CREATED, registry.getCurrentState());
        shadowOf(Looper.getMainLooper()).idle();
        // The earlier-queued probe sees STARTED, so the posted START ran ahead of it at the front
        // of the queue.
        assertEquals(Lifecycle.State.STARTED, seen[0]);
    }

    @Test
    public void keepsViewModelsInStore() {
        ViewModelStore store = new ViewModelStore();
        List<Object> keys = new ArrayList<>();
        // The factory records the key passed in its extras on each creation, so the keys list
        // counts how many times a model was actually built.
        MultiRoleHolder provider = new MultiRoleHolder(store, new ProviderFactory() {
            @Override
            public <T extends ViewModel> T n(Class<T> modelClass, Extras extras) {
                keys.add(extras.map.get(ViewModelKeys.viewModelKey));
                return a(modelClass);
            }
        });
        Model model = provider.getViewModel(Model.class);
        // The second request is served from the store, so the factory runs once and keys holds one
        // entry.
        assertSame(model, provider.getViewModel(Model.class));
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + Model.class.getCanonicalName();
        assertEquals(List.of(key), keys);
        // Asking for a different class under the same key builds a new Other and clears the Model
        // it replaces.
        assertTrue(provider.getViewModelByKey(Other.class, key) instanceof Other);
        assertTrue(model.cleared);
        // An anonymous class has no canonical name to build a default key from, so the request is
        // rejected.
        assertThrows(IllegalArgumentException.class, () -> provider.getViewModel(new ViewModel() {}.getClass()));
    }

    @Test
    public void storesSystemIdRows() {
        // A null path gives an in-memory database; the test creates the table itself because the
        // DAO only issues queries against it.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE SystemIdInfo (work_spec_id TEXT NOT NULL PRIMARY KEY, system_id INTEGER NOT NULL)");
        MultiRoleHolder dao = new MultiRoleHolder(new Database(db));
        dao.insertSystemIdInfo(new SystemIdInfo("w1", 7));
        assertEquals(7, dao.querySystemIdInfo("w1").systemId);
        // A null work spec id returns null rather than throwing.
        assertNull(dao.querySystemIdInfo(null));
        dao.deleteByWorkSpecId("w1");
        assertNull(dao.querySystemIdInfo("w1"));
    }

    @Test
    public void runsTasksOneAtATime() throws Exception {
        // Two pool threads could run both tasks at once, so the expected order proves that the
        // wrapper runs them serially.
        MultiRoleHolder executor = new MultiRoleHolder(Executors.newFixedThreadPool(2));
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(2);
        // The first task sleeps about 100 ms; run in parallel, task 2 would finish first and order
        // would be [2, 1].
        executor.executeTask(() -> { LockSupport.parkNanos(100_000_000L); order.add(1); done.countDown(); });
        executor.executeTask(() -> { order.add(2); done.countDown(); });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(List.of(1, 2), order);
        ((MainThreadExecutor) executor.third).execute(() -> order.add(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(1, 2, 3), order);
    }

    @Test
    public void logsBillingThroughTransport() {
        zzhb client = new zzhb("app.security", "7.0.0");
        MultiRoleHolder logger = new MultiRoleHolder(context, client);
        zzgh event = new zzgh(23, 4, 6, "error");
        logger.logBillingEvent(event);
        // A null event is dropped; the transport ends with two entries, the first event and the
        // purchase.
        logger.logBillingEvent(null);
        logger.logPurchaseEvent(new zzgl(2, List.of("sku")));
        logger.logBillingPayload(5, List.of("sku"), true); // sampled out: as written, every bucket is >= 0
        List<?> sent = ((BillingLogTransport) logger.third).sent;
        assertEquals(2, sent.size());
        // The first send wraps the logged event object itself, and the second carries the client
        // info given to the constructor.
        assertSame(event, ((zzhl) sent.get(0)).event);
        assertSame(client, ((zzhl) sent.get(1)).clientInfo);
    }

    @Test
    public void keepsPairsSorted() {
        // The argument 15 picks the sorted-pair role.
        MultiRoleHolder pairs = new MultiRoleHolder(15);
        pairs.addPair("a", 2.0, 5.0);
        pairs.addPair("b", 1.0, 5.0);
        pairs.addPair("c", 2.0, 5.0);
        pairs.addPair("d", 2.0, 1.0);
        // Order comes from the first number ascending, then the second number ascending, then
        // insertion order: b (1.0) leads, d (2.0, 1.0) comes next, and a before c because a was
        // added first.
        assertEquals(List.of("b", "d", "a", "c"), pairs.first);
        assertEquals(List.of(1.0, 2.0, 2.0, 2.0), pairs.third);
        assertEquals(List.of(5.0, 1.0, 5.0, 5.0), pairs.second);
    }

    @Test
    public void launchesCustomTab() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Registers a service answering the custom-tabs action so the package manager can resolve
        // a browser package for the intent.
        ComponentName tabs = new ComponentName("com.browser", "com.browser.Tabs");
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(tabs);
        shadowOf(context.getPackageManager()).addIntentFilterForService(tabs,
                new IntentFilter("android.support.customtabs.action.CustomTabsService"));
        zzbds service = new zzbds();
        // The launched intent must carry the landing URI and be bound to the resolved package, and
        // the service must be given the activity.
        new MultiRoleHolder(service, activity, Uri.parse("https://ads.example/landing")).zza();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse("https://ads.example/landing"), started.getData());
        assertEquals("com.browser", started.getPackage());
        assertSame(activity, service.activity);
    }

    @Test
    public void registersCallbackWithSourceClient() {
        ListenerSource source = new ListenerSource();
        MultiRoleHolder listener = new MultiRoleHolder(source, new ComponentContext(context));
        // Construction alone registers the holder as the first callback on the source's client.
        assertSame(listener, source.client.callbacks.get(0).holder);
    }

    @Test
    public void packsAuthProviderBundle() {
        FirebaseAuth auth = FirebaseAuth.getInstance(new AppInstance(context, "[DEFAULT]", new AppOptions("key")));
        auth.tenantId = "tenant";
        // The value assigned here must come back as KEY_CUSTOM_AUTH_DOMAIN in the packed bundle.
        auth.B = "login.example";
        MultiRoleHolder provider = new MultiRoleHolder("google.com", auth);
        provider.putAllBundle(Map.of("prompt", "consent"));
        Bundle b = (Bundle) provider.second;
        String p = "com.google.firebase.auth.";
        assertEquals(List.of("key", "google.com", "tenant", "[DEFAULT]", "login.example"), List.of(b.getString(p + "KEY_API_KEY"),
                b.getString(p + "KEY_PROVIDER_ID"), b.getString(p + "KEY_TENANT_ID"), b.getString(p + "KEY_FIREBASE_APP_NAME"),
                b.getString(p + "KEY_CUSTOM_AUTH_DOMAIN")));
        // The client version is only checked for presence; its value is not fixed by the test.
        assertNotNull(b.getString(p + "internal.CLIENT_VERSION"));
        // Custom parameters are nested as a bundle of their own, not merged into the top-level
        // keys.
        assertEquals("consent", b.getBundle(p + "KEY_PROVIDER_CUSTOM_PARAMS").getString("prompt"));
    }

    @Test
    public void getsSettingsOverHttps() throws Exception {
        // One PKCS12 store serves as both key and trust material, so the client trusts this local
        // server's certificate.
        char[] password = "secret".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        keys.load(getClass().getResourceAsStream("localhost.p12"), password);
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("PKIX");
        kmf.init(keys, password);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(keys);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Port 0 lets the system choose a free port, which is read back when building the URL.
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        String[] seen = new String[2];
        server.createContext("/settings", exchange -> {
            seen[0] = exchange.getRequestURI().getRawQuery();
            seen[1] = exchange.getRequestHeaders().getFirst("X-CRASHLYTICS-API-CLIENT-TYPE");
            // The non-ASCII character is 2 bytes in UTF-8, so the content length is 13 bytes for
            // 12 characters; this checks that the response is decoded as UTF-8.
            byte[] body = "{\"name\":\"é\"}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
        // The request uses the default HTTPS socket factory, so it is swapped for one trusting the
        // test store and restored in the finally block so other tests see the original.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        try {
            SettingsRequest settings = new SettingsRequest();
            settings.displayVersion = "1.0 beta";
            settings.installIdProvider = new InstallIdProvider(context);
            MultiRoleHolder request = new MultiRoleHolder("https://127.0.0.1:" + server.getAddress().getPort() + "/settings",
                    MultiRoleHolder.buildQueryParams(settings));
            MultiRoleHolder.applySettingsHeaders(request, settings);
            HttpResponse response = request.executeGetRequest();
            assertEquals(200, response.code);
            assertEquals("{\"name\":\"é\"}", response.body);
            assertEquals("android", seen[1]);
            // The space in "1.0 beta" is expected form-encoded as a plus sign.
            assertTrue(seen[0].contains("display_version=1.0+beta"));
        } finally {
            server.stop(0);
            HttpsURLConnection.setDefaultSSLSocketFactory(before);
        }
    }

    @Test
    public void parsesSettingsResponse() {
        MultiRoleHolder parser = new MultiRoleHolder("https://settings.example", new RequestFactory());
        // A 203 response with valid JSON is parsed; invalid JSON and a 500 status both give null.
        assertEquals("v", parser.parseSettingsResponse(new HttpResponse(203, "{\"k\":\"v\"}")).optString("k"));
        assertNull(parser.parseSettingsResponse(new HttpResponse(200, "not json")));
        assertNull(parser.parseSettingsResponse(new HttpResponse(500, "{}")));
    }

    @Test
    public void databaseHolderNeedsApp() {
        // A null app fails in the constructor; a real app makes the holder keep that app's context
        // in first.
        assertThrows(RuntimeException.class, () -> new MultiRoleHolder((AppInstance) null));
        assertSame(context, new MultiRoleHolder(new AppInstance(context, "db", new AppOptions("k"))).first);
    }

    @Test
    public void buildsAndWalksTree() {
        // The argument 29 picks the tree role, with the root's entry kept in third.
        MultiRoleHolder root = new MultiRoleHolder(29);
        NodePath path = new NodePath(new NodeKey("a")).child(new NodeKey("b"));
        MultiRoleHolder leaf = root.findOrCreateChild(path);
        assertEquals("/a/b", leaf.getNodePath().toString());
        // Finding a path creates the nodes, but they stay detached from the root until one holds a
        // value.
        assertTrue(((TreeEntry) root.third).children.isEmpty());
        leaf.setEvents(List.of("e"));
        assertEquals(List.of("e"), root.findOrCreateChild(path).getPendingValue());
        List<String> seen = new ArrayList<>();
        root.forEachNode(child -> seen.add(child.toString()));
        // forEachNode visits only the root's direct child "a"; its string nests b and shows the
        // pending value one tab deeper.
        assertEquals(List.of("a\n\t<value>: null\n\tb:\n\t\t<value>: [e]\n"), seen);
        leaf.setEvents(null);
        // Clearing the only value prunes the now-empty branch back off the root.
        assertTrue(((TreeEntry) root.third).children.isEmpty());
    }

    @Test
    public void buildersNameEveryMissingField() {
        // The argument 12 picks the backend request builder; its error lists every missing
        // property, not only the first.
        MultiRoleHolder transport = new MultiRoleHolder(12);
        assertEquals("Missing required properties: backendName priority",
                assertThrows(IllegalStateException.class, transport::buildBackendRequest).getMessage());
        assertThrows(NullPointerException.class, () -> transport.setPriority(null));
        transport.setBackendName("cct");
        transport.setPriority(Priority.HIGHEST);
        assertEquals("cct", transport.buildBackendRequest().backendName);
        MultiRoleHolder delta = new MultiRoleHolder(13);
        // With the second field preset, only delta and flags are reported missing; filling first
        // and third directly is then enough to build.
        delta.second = 10L;
        assertEquals("Missing required properties: delta flags",
                assertThrows(IllegalStateException.class, delta::buildDeltaConfig).getMessage());
        delta.first = 5L;
        delta.third = Set.of();
        assertEquals(5L, delta.buildDeltaConfig().delta);
    }

    @Test
    public void wrapsHelperInCopyingHelper() {
        File prepackaged = new File(context.getCacheDir(), "pre.db");
        // The prepackaged file holds one row with 42, which can only be read back if it was copied
        // into app.db.
        SQLiteDatabase pre = SQLiteDatabase.openOrCreateDatabase(prepackaged, null);
        pre.execSQL("CREATE TABLE t (v INTEGER)");
        pre.execSQL("INSERT INTO t VALUES (42)");
        pre.close();
        OpenHelper inner = new OpenHelper() {
            public String getDatabaseName() { return "app.db"; }
            public SQLiteDatabase getWritableDatabase() { return SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("app.db"), null); }
        };
        // A null first argument, the prepackaged file, a factory returning the inner helper, and
        // role number 6.
        MultiRoleHolder factory = new MultiRoleHolder(null, prepackaged, (OpenHelperFactory) configuration -> inner, 6);
        OpenHelper helper = factory.create(new OpenHelperConfiguration(context, "app.db", new OpenHelperCallback(3)));
        assertSame(inner, ((CopyOpenHelper) helper).delegate);
        // The inner helper opens app.db, so reading 42 shows the copy happened before the inner
        // helper opened the database.
        assertEquals(42, android.database.DatabaseUtils.longForQuery(helper.getWritableDatabase(), "SELECT v FROM t", null));
    }

    @Test
    public void readsChunkAndAlwaysClosesSource() throws Exception {
        byte[] buffer = new byte[8];
        // The offset is shared with the reader: it starts at 1 and advances by each full read.
        int[] offset = {1};
        MultiRoleHolder reader = new MultiRoleHolder(buffer, offset, null, 7);
        boolean[] closed = {false};
        ByteArrayInputStream in = new ByteArrayInputStream("abcd".getBytes()) {
            @Override
            public void close() { closed[0] = true; }
        };
        reader.readChunk(new ChunkSource(in), 3);
        // Three bytes land at buffer positions 1 to 3, and the offset moves from 1 to 4.
        assertEquals("abc", new String(buffer, 1, 3));
        assertEquals(4, offset[0]);
        // Reset so the next check only sees a close caused by the failing read.
        closed[0] = false;
        // Only "d" is left, so a 3-byte read hits end of stream; the source is still closed and
        // the offset stays at 4.
        assertThrows(EOFException.class, () -> reader.readChunk(new ChunkSource(in), 3));
        assertTrue(closed[0]);
        assertEquals(4, offset[0]);
    }

    @Test
    public void sendsAuthLinkInAuthLanguage() throws Exception {
        AppInstance app = new AppInstance(context, "link", new AppOptions("k"));
        FirebaseAuth.getInstance(app).i = "de";
        MultiRoleHolder link = new MultiRoleHolder("new@example.com", null, new AuthUser(app), 10);
        // The token result drives the send; the first recorded send holds the token, the address
        // and code settings whose languageCode is the "de" assigned above.
        link.then(Tasks.<Object>forResult(new TokenResult("token")));
        Object[] sent = FirebaseAuth.getInstance(app).e.sent.get(0);
        assertEquals(List.of("token", "new@example.com", "de"), List.of(sent[0], sent[1], ((CodeSettings) sent[2]).languageCode));
        // An empty token is rejected before anything is sent.
        assertThrows(IllegalArgumentException.class, () -> link.then(Tasks.<Object>forResult(new TokenResult(""))));
    }
}
