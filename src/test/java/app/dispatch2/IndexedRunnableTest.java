/*
 * Exercises IndexedRunnable, which pairs a target with an integer index, an extra value and a
 * kind, and when run acts on the target according to that kind. The tests use kind 0 to deliver a
 * result through a ResultRegistry, kind 1 to turn a send-intent failure into a result intent, kind
 * 2 to relay a navigation event, and kinds 3 and 9 to post a notification. Two three-argument
 * forms take a callback holder or an intent, with the index last. Each test runs the runnable
 * directly and checks what the target recorded.
 */
package app.dispatch2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Looper;

import androidx.work.impl.foreground.SystemForegroundService;

import browser.NavigationRelay;

import common.Host;

import contract.ImmediateResult;

import holders.CallbackHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import result.ResultRegistry;

import service.IntentWorker;

@RunWith(RobolectricTestRunner.class)
public class IndexedRunnableTest {

    @Test
    public void immediateResultReachesTheLaunchedCallbackOnce() {
        ResultRegistry registry = Robolectric.buildActivity(ComponentActivity.class).setup().get().resultRegistry;
        List<Object> results = new ArrayList<>();
        // register returns the request code the registry assigned to "ask"; the dispatches below
        // use that code.
        int code = registry.register("ask", results::add);
        registry.launch("ask", new ImmediateResult("yes"));
        shadowOf(Looper.getMainLooper()).idle();
        // The first launch has already delivered "yes"; a later dispatch with the same code must
        // not reach the callback again, so the list holds a single entry.
        new IndexedRunnable(registry, code, new ImmediateResult("again"), 0).run();
        assertEquals(List.of("yes"), results);
    }

    @Test
    public void resultWithoutCallbackIsParkedAndUnknownCodeDropped() {
        ResultRegistry registry = Robolectric.buildActivity(ComponentActivity.class).get().resultRegistry;
        // Without setup() no callback is live, so the key and code mappings are entered by hand.
        registry.keyToCode.put("ask", 7);
        registry.codeToKey.put(7, "ask");
        registry.pendingResults.putBundle("ask", new Bundle());
        new IndexedRunnable(registry, 7, new ImmediateResult("yes"), 0).run();
        // Code 8 maps to no key, so its result is dropped without trace.
        new IndexedRunnable(registry, 8, new ImmediateResult("no"), 0).run();
        assertEquals(java.util.Map.of("ask", "yes"), registry.parsedResults);
        // With no callback for code 7, the result is parked in parsedResults under "ask" and the
        // pending bundle for that key is removed.
        assertTrue(registry.pendingResults.isEmpty());
    }

    @Test
    public void sendIntentFailureIsDispatchedAsResultIntent() {
        ResultRegistry registry = Robolectric.buildActivity(ComponentActivity.class).setup().get().resultRegistry;
        List<Object> results = new ArrayList<>();
        int code = registry.register("send", results::add);
        registry.launch("send", new Intent("SEND"));
        IntentSender.SendIntentException failure = new IntentSender.SendIntentException("gone");
        // Kind 1 delivers the failure through the launched callback as a Bundle result.
        new IndexedRunnable(registry, code, failure, 1).run();
        Bundle result = (Bundle) results.get(0);
        Intent data = result.getParcelable("data", Intent.class);
        // The result code is 0, Activity.RESULT_CANCELLED, and the exception travels as an extra
        // on the result intent.
        assertEquals(0, result.getInt("resultCode"));
        assertEquals("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST", data.getAction());
        assertSame(failure, data.getSerializableExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION"));
    }

    @Test
    public void navigationEventGoesToTheRelayCallback() {
        List<Object> events = new ArrayList<>();
        Bundle extras = new Bundle();
        // For kind 2 the index 5 becomes the event and the extra bundle is passed on unchanged.
        new IndexedRunnable(new NavigationRelay((event, bundle) -> events.add(List.of(event, bundle))), 5, extras, 2).run();
        assertEquals(List.of(List.of(5, extras)), events);
    }

    @Test
    public void notificationIsPostedUnderTheIndex() {
        SystemForegroundService service = Robolectric.setupService(SystemForegroundService.class);
        Notification work = new Notification.Builder(service, "work").setContentTitle("sync").build();
        Notification other = new Notification.Builder(service, "work").setContentTitle("other").build();
        // Kinds 3 and 9 both post the notification with the index as its id, so each can be found
        // again under 42 and 43.
        new IndexedRunnable(service, 42, work, 3).run();
        new IndexedRunnable(service, 43, other, 9).run();
        assertSame(work, shadowOf(service.mNotificationManager).getNotification(42));
        assertSame(other, shadowOf(service.mNotificationManager).getNotification(43));
    }

    @Test
    public void holderCallbackRunsForTheHostWithTheIndex() {
        CallbackHolder holder = new CallbackHolder();
        Host host = new Host();
        List<Object> calls = new ArrayList<>();
        holder.callback = (h, i) -> calls.add(List.of(h, i));
        // This form calls the holder's callback with the host and the index 1.
        new IndexedRunnable(host, holder, 1).run();
        assertEquals(List.of(List.of(host, 1)), calls);
    }

    @Test
    public void workerProcessesTheIntentWithTheIndexAsStartId() {
        IntentWorker worker = new IntentWorker();
        Intent intent = new Intent("WORK");
        // The intent is handed to the worker, and the index 4 becomes its start id.
        new IndexedRunnable(worker, intent, 4).run();
        assertEquals(List.of(intent), worker.handled);
        assertEquals(4, worker.lastStartId);
    }
}
