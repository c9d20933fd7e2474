/*
 * Runs a deferred job that needs an int index and an extra object as well as its target, with the
 * kind choosing the job. The jobs are delivering an activity result, reporting an intent-sender
 * failure as a result, forwarding a navigation event, invoking a host callback, processing an
 * intent, and posting a foreground-service notification.
 */
package app.dispatch2;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import androidx.work.impl.foreground.SystemForegroundService;

import browser.NavigationRelay;

import common.Host;

import contract.ImmediateResult;

import holders.CallbackHolder;

import result.CallbackEntry;
import result.ResultCallback;
import result.ResultRegistry;

import service.IntentWorker;

public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final Object extra;
    public final int index;
    public final int kind;

    public IndexedRunnable(Object target, int index, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.index = index;
        this.extra = extra;

    }

    @Override
    public final void run() {
        int kind = this.kind;
        int index = this.index;
        Object subject = this.target;
        Object extra = this.extra;
        switch (kind) {
            case 0:
                ResultRegistry registry = (ResultRegistry) subject;
                Object result = ((ImmediateResult) extra).value;
                String key = registry.codeToKey.get(index);
                // The index is a request code; a code with no registered key drops the result.
                if (key != null) {
                    CallbackEntry entry = registry.callbacks.get(key);
                    if (entry != null) {
                        ResultCallback callback = entry.callback;
                        if (callback != null) {
                            // A registered callback fires only if the key was still marked as
                            // launched, and in either case the result is not stored as pending.
                            if (registry.launchedKeys.remove(key)) {
                                callback.onResult(result);
                            }
                            return;
                        }
                    }

                    // With no callback registered, the result replaces any pending result for the
                    // key and is kept in parsedResults instead.
                    registry.pendingResults.remove(key);
                    registry.parsedResults.put(key, result);
                }

                return;
            case 1:
                ((ResultRegistry) subject).dispatchResult(index, 0, (new Intent()).setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", (IntentSender.SendIntentException) extra));
                return;
            case 2:
                ((NavigationRelay) subject).callback.onNavigationEvent(index, (Bundle) extra);
                return;
            case 3:
            default:
                // Kind 3 and any unknown kind leave the switch and reach the notification code
                // below, so their target must be a SystemForegroundService and their extra a
                // Notification.
                break;
            case 4:
                ((CallbackHolder) extra).callback.run((Host) subject, index);
                return;
            case 5:
                ((IntentWorker) extra).process(index, (Intent) subject);
                return;
        }

        NotificationManager manager = ((SystemForegroundService) subject).mNotificationManager;
        manager.notify(index, (Notification) extra);
    }

    public IndexedRunnable(Host host, CallbackHolder holder, int index) {
        this.kind = 4;
        this.target = host;
        this.extra = holder;
        this.index = index;
    }

    /**
     * The intent is stored as the target and the worker as the extra, which matches how case 5
     * reads them.
     */
    public IndexedRunnable(Object worker, Intent intent, int index) {
        this.kind = 5;
        this.extra = worker;
        this.target = intent;
        this.index = index;
    }
}
