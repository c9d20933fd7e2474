/*
 * Robolectric tests for BillingDartExecutor's two roles. As a Dart executor over a FlutterJNI
 * engine, it runs an entrypoint once and routes platform messages through its NativeMessenger,
 * including reply ids, isolate ids and queued handlers. As a billing receiver, it forwards
 * purchase and alternative-billing broadcasts to listeners until unregistered. Each test gets a
 * fresh engine and executor from the fields.
 */
package app.tasks;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import callbacks.CallbackHandler;
import dart.Entrypoint;
import dart.NativeMessenger;
import io.flutter.embedding.engine.FlutterJNI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class BillingDartExecutorTest {
    private final FlutterJNI engine = new FlutterJNI();
    private final BillingDartExecutor executor = new BillingDartExecutor(engine, null);
    /**
     * The messenger side receives engine callbacks, letting tests inject replies and messages from
     * Dart.
     */
    private final NativeMessenger messenger = (NativeMessenger) executor.messenger;

    @Test
    public void runsTheEntrypointOnceAndAlwaysClosesTheTrace() {
        // Only the first entrypoint runs; the second call is refused and logged.
        executor.executeDartEntrypoint(new Entrypoint("flutter_assets", "main", "lib/main.dart"), List.of("--x"));
        executor.executeDartEntrypoint(new Entrypoint("other", "main", null), null);
        assertEquals(List.of(Arrays.asList("flutter_assets", "main", "lib/main.dart", List.of("--x"))), engine.runs);
        assertEquals("DartExecutor#executeDartEntrypoint", ShadowTrace.getPreviousSections().peek());
        engine.attached = true;
        // An engine already attached refuses a fresh executor too, so two refusals are logged
        // under DartExecutor.
        new BillingDartExecutor(engine, null).executeDartEntrypoint(new Entrypoint("b", "main", null), null);
        assertTrue(engine.runs.size() == 1 && ShadowLog.getLogsForTag("DartExecutor").size() == 2);
        assertThrows(NullPointerException.class, () -> new BillingDartExecutor(new FlutterJNI(), null).executeDartEntrypoint(null, null));
        // Even a null entrypoint that throws NullPointerException leaves no trace section open.
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());
    }

    @Test
    public void messengerCallsGoThroughTheNativeMessenger() {
        ByteBuffer message = ByteBuffer.wrap(new byte[] {1});
        List<ByteBuffer> replies = new ArrayList<>();
        executor.send("out", message);
        executor.sendWithReply("out", message, replies::add);
        messenger.handlePlatformMessageResponse(1, message);
        // send uses reply id 0 and sendWithReply takes id 1, so the response for id 1 reaches the
        // replies list.
        assertEquals(List.of(Arrays.asList("out", message, 0), Arrays.asList("out", message, 1)), engine.messages);
        assertEquals(List.of(message), replies);
        executor.setMessageHandler("in", (received, reply) -> reply.reply(received));
        messenger.handleMessageFromDart("in", message, 7);
        // The registered handler answers Dart under the incoming reply id, 7.
        assertEquals(message, engine.replies.get(7));
    }

    @Test
    public void isolateHandlerAndQueuedHandlersGetDartMessages() throws Exception {
        // Messages on "flutter/isolate" are decoded as UTF-8 and stored as the isolate service id.
        messenger.handleMessageFromDart("flutter/isolate", StandardCharsets.UTF_8.encode("isolate-1"), 3);
        assertEquals("isolate-1", ((CallbackHandler) executor.alternativeReceiver).isolateServiceId);
        CountDownLatch handled = new CountDownLatch(1);
        executor.setQueuedMessageHandler("q", (received, reply) -> handled.countDown(), executor.createDefaultTaskQueue());
        messenger.handleMessageFromDart("q", ByteBuffer.allocate(0), 0);
        // The queued handler runs on the task queue thread, so the test waits on a latch.
        assertTrue(handled.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void billingReceiversHandBroadcastsToTheirListenersUntilUnregistered() {
        Context context = RuntimeEnvironment.getApplication();
        CallbackHandler purchases = new CallbackHandler(null);
        List<Bundle> alternative = new ArrayList<>();
        BillingDartExecutor billing = new BillingDartExecutor(context, purchases, alternative::add, null);
        // Registering turns BillingTrace on; broadcasts reach listeners only after the main looper
        // runs.
        billing.registerReceivers(true);
        assertTrue(BillingTrace.enabled);
        context.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 1));
        context.sendBroadcast(new Intent("com.android.vending.billing.ALTERNATIVE_BILLING").putExtra("token", "t"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, purchases.purchaseUpdates.get(0).getInt("RESPONSE_CODE"));
        assertEquals("t", alternative.get(0).getString("token"));
        billing.unregisterReceivers();
        billing.unregisterReceivers();
        // Each unregister call logs, including the redundant second one.
        assertEquals(2, ShadowLog.getLogsForTag("BillingBroadcastManager").size());
        context.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED"));
        shadowOf(Looper.getMainLooper()).idle();
        // After unregistering, a new purchase broadcast adds nothing.
        assertEquals(1, purchases.purchaseUpdates.size());
    }
}
