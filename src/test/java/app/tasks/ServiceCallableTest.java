/*
 * Exercises ServiceCallable through two constructor shapes: a billing call for an activity and a
 * tagged write into a ViewTree. For billing, a set service answers the ServiceListener and leaves
 * the PendingResult alone, while an unset service completes the PendingResult with code 6 and logs
 * one event. For the tree, the QueryTag is resolved through queriesByTag, which the initializer
 * fills with a single tag.
 */
package app.tasks;

import static org.junit.Assert.*;

import android.app.Activity;
import app.crashlytics.MultiRoleHolder;
import com.google.android.gms.internal.play_billing.zzhb;
import com.google.android.gms.internal.play_billing.zzs;
import logging.BillingLogTransport;
import nodes.IndexedNode;
import query.QueryTarget;
import results.PendingResult;
import results.ResultValue;
import sync.Location;
import sync.QueryTag;
import sync.ViewTree;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceCallableTest {
    private final BillingClient client = new BillingClient();
    private final Activity activity = Robolectric.buildActivity(Activity.class).get();
    private final ServiceListener listener = new ServiceListener(null);
    private final List<ResultValue> completed = new ArrayList<>();
    private final ViewTree tree = new ViewTree();
    private final QueryTag tag = new QueryTag(1);
    private final QueryTarget query = new QueryTarget(new Location("users"), Map.of("orderBy", "age"));

    {
        // The context and listener are set for every test because the failure path logs through
        // billingListener, whose third role is later cast to BillingLogTransport.
        client.context = RuntimeEnvironment.getApplication();
        client.billingListener = new MultiRoleHolder(client.context, (zzhb) null);
        // Only tag 1 is registered, so the QueryTag(2) used later finds no query and its write
        // yields no events and no persisted entry.
        tree.queriesByTag.put(tag, query);
    }

    @Test
    public void serviceCallAnswersTheListenerThroughTheActivityReceiver() {
        client.service = new zzs();
        assertNull(new ServiceCallable(client, activity, listener, new PendingResult(completed::add)).call());
        assertEquals(List.of(), listener.resultData.getStringArrayList("INAPP_PURCHASE_ITEM_LIST"));
        assertTrue(completed.isEmpty());
    }

    @Test
    public void failedServiceCallIsLoggedAndCompletesThePendingResult() {
        // client.service is never set in this test, so the call takes the failure path.
        new ServiceCallable(client, activity, listener, new PendingResult(completed::add)).call();
        assertEquals(6, completed.get(0).responseCode);
        assertNull(listener.resultData);
        var event = ((BillingLogTransport) ((MultiRoleHolder) client.billingListener).third).sent.get(0).event;
        assertEquals(List.of(74, 16, 6), List.of(event.reason, event.operation, event.responseCode));
    }

    @Test
    public void taggedMergeIsPersistedAndAppliedBelowTheQueryRoot() {
        List events = (List) new ServiceCallable(tree, tag, new Location("users/u1"), Map.of("name", "Ann"), 1).call();
        // The merge at users/u1 is reported relative to the query root users, so the event
        // location becomes u1/name; the persisted entry keeps the full path users/u1.
        assertEquals(List.of(new Location("u1/name")), events);
        assertEquals(new Location("users/u1"), tree.persistence.saved.get(0).get(0));
        assertEquals(List.of(), new ServiceCallable(tree, new QueryTag(2), new Location("users"), Map.of("a", 1), 1).call());
        assertEquals(1, tree.persistence.saved.size());
    }

    @Test
    public void taggedOverwriteIsPersistedUnderTheQueryAtItsRootElseUnderADefaultQuery() {
        // A write exactly at the query root persists under the tagged query object itself. A write
        // below it, at users/u2, persists under a new query at that path with empty params.
        assertEquals(List.of(new Location("")), new ServiceCallable(tree, tag, new Location("users"), new IndexedNode("all"), 2).call());
        assertSame(query, tree.persistence.saved.get(0).get(0));
        new ServiceCallable(tree, tag, new Location("users/u2"), new IndexedNode("Bo"), 3).call();
        QueryTarget written = (QueryTarget) tree.persistence.saved.get(1).get(0);
        assertTrue(written.location.equals(new Location("users/u2")) && written.params.isEmpty());
    }
}
