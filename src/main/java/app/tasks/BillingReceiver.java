package app.tasks;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.internal.play_billing.zzb;

import callbacks.CallbackHandler;
import listeners.AlternativeBillingCallback;

/**
 * A billing broadcast receiver of a BillingDartExecutor: the purchase receiver hands what it gets to
 * the purchase listener; the local one hands alternative-billing broadcasts to the alternative
 * listener and local purchase updates to the purchase listener.
 */
public final class BillingReceiver extends BroadcastReceiver {
    public final BillingDartExecutor owner;
    public final boolean purchases;
    public boolean registered;

    public BillingReceiver(BillingDartExecutor owner, boolean purchases) {
        this.owner = owner;
        this.purchases = purchases;
    }

    /**
     * Synchronized with unregister so the flag and the platform registration change together; a
     * second register only logs.
     */
    public synchronized void register(Context context, IntentFilter filter) {
        if (registered) {
            zzb.zzl("BillingBroadcastManager", "Receiver is already registered.");
            return;
        }
        // Exported, so broadcasts sent by other apps can reach it.
        context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        registered = true;
    }

    /**
     * Unregistering twice only logs, where the platform call alone would throw
     * IllegalArgumentException.
     */
    public synchronized void unregister(Context context) {
        if (!registered) {
            zzb.zzl("BillingBroadcastManager", "Receiver is not registered.");
            return;
        }
        context.unregisterReceiver(this);
        registered = false;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the local receiver handles alternative billing. The purchase receiver sends every
        // intent, whatever its action, to the purchase listener.
        if (!purchases && "com.android.vending.billing.ALTERNATIVE_BILLING".equals(intent.getAction())) {
            ((AlternativeBillingCallback) owner.delegate).onAlternativeBilling(intent.getExtras());
        } else {
            ((CallbackHandler) owner.assetsOrListener).onPurchasesUpdated(intent.getExtras());
        }
    }
}
