/*
 * Runs one of two unrelated jobs as a Callable, chosen by the type fixed at construction. Type 0
 * makes a billing service call with an activity-bound result receiver. If that call fails, it logs
 * an event and completes the pending result with a failure. Other types apply a tagged write to a
 * ViewTree: a merge for type 1, an overwrite otherwise. Each write is persisted, then applied to
 * the query its tag names. The four Object fields change meaning with the type, so each branch
 * casts them back.
 */
package app.tasks;

import android.app.Activity;
import android.os.ResultReceiver;

import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzgh;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import convert.ResultMapper;
import nodes.IndexedNode;
import operation.MergeOperation;
import operation.OperationOrigin;
import operation.OverwriteOperation;
import query.QueryTarget;
import results.PendingResult;
import results.ResultValue;
import app.crashlytics.MultiRoleHolder;
import sync.Location;
import sync.MergeSet;
import sync.QueryTag;
import sync.ViewTree;

public final class ServiceCallable implements Callable {
    public final int type;
    public final Object target;
    public final Object place;
    public final Object payload;
    public final Object owner;

    /**
     * Maps the client, activity, listener and pending result to target, place, payload and owner,
     * with type 0.
     */
    public ServiceCallable(BillingClient billingClient, Activity activity, ServiceListener serviceListener, PendingResult pendingResult) {
        this.type = 0;
        this.target = billingClient;
        this.place = activity;
        this.payload = serviceListener;
        this.owner = pendingResult;
    }

    // Type 1 applies a tagged merge, any other type a tagged overwrite.
    public final List applyTaggedWrite() {
        switch (this.type) {
            case 1: {
                ViewTree tree = (ViewTree) this.owner;
                QueryTarget query = tree.queryForTag((QueryTag) this.target);
                // A tag with no live query yields an empty list, and nothing is saved.
                if (query != null) {
                    Location location = (Location) this.place;
                    Location relative = Location.relative(query.location, location);
                    MergeSet merge = MergeSet.fromMap((Map) this.payload);
                    // The merge is persisted at the absolute location before it is applied,
                    // relative to the query's location.
                    tree.persistence.saveMerge(location, merge);
                    return ViewTree.applyForQuery(tree, query, new MergeOperation(new OperationOrigin(2, query.params, true), relative, merge));
                }
                return Collections.emptyList();
            }
            default: {
                ViewTree tree = (ViewTree) this.owner;
                QueryTarget query = tree.queryForTag((QueryTag) this.target);
                if (query != null) {
                    Location location = (Location) this.place;
                    Location relative = Location.relative(query.location, location);
                    // A write exactly at the query's location is saved under that query; any
                    // deeper write is saved under the default query at the written location.
                    QueryTarget written = relative.isEmpty() ? query : QueryTarget.defaultAt(location);
                    IndexedNode indexedNode = (IndexedNode) this.payload;
                    tree.persistence.saveOverwrite(written, indexedNode);
                    return ViewTree.applyForQuery(tree, query, new OverwriteOperation(new OperationOrigin(2, query.params, true), relative, indexedNode));
                }
                return Collections.emptyList();
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                BillingClient billingClient = (BillingClient) this.target;
                Activity activity = (Activity) this.place;
                ResultReceiver resultReceiver = (ResultReceiver) this.payload;
                PendingResult pendingResult = (PendingResult) this.owner;
                try {
                    // The activity is held through a WeakReference, so the receiver does not keep
                    // it from being garbage collected.
                    ActivityResultReceiver activityReceiver = new ActivityResultReceiver(new WeakReference(activity), resultReceiver);
                    billingClient.service.zzo(21, billingClient.context.getPackageName(), zzb.zze(billingClient.libraryVersion), activityReceiver);
                } catch (Exception failure) {
                    BillingLogger listener = billingClient.billingListener;
                    BillingResult result = BillingErrors.serviceCallFailed;
                    zzgh event = ResponseFactory.createEvent(74, 16, result);
                    ((MultiRoleHolder) listener).logBillingEvent(event);
                    // getClass throws NullPointerException here if pendingResult is null, before
                    // its completion is touched.
                    pendingResult.getClass();
                    ResultValue value = ResultMapper.fromBillingResult(result);
                    pendingResult.completion.complete(value);
                }
                return null;
            case 1:
                return applyTaggedWrite();
            default:
                return applyTaggedWrite();
        }
    }

    /**
     * For tagged writes, data must be a Map for type 1 and an IndexedNode for any other type, to
     * match the casts in applyTaggedWrite.
     */
    public ServiceCallable(ViewTree tree, QueryTag tag, Location location, Object data, int type) {
        this.type = type;
        this.owner = tree;
        this.target = tag;
        this.place = location;
        this.payload = data;
    }
}
