/*
 * Runs a Dart entrypoint through FlutterJNI and forwards Messenger calls. When built with a
 * Context it instead registers and unregisters two billing broadcast receivers. Each constructor
 * decides what the shared Object fields hold, and every method casts those fields to the types of
 * its own role, so each method expects an instance built for that role. In Dart mode, messenger
 * calls pass through a MessengerWrapper around a NativeMessenger, which also carries the
 * flutter/isolate handler. In billing mode, calling unregisterReceivers before registerReceivers
 * only logs that the purchase receiver is not registered.
 */
package app.tasks;

import android.content.Context;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.os.Trace;
import android.util.Log;

import com.google.android.gms.internal.play_billing.zzb;

import callbacks.CallbackHandler;
import dart.Entrypoint;
import dart.NativeMessenger;
import listeners.AlternativeBillingCallback;
import messaging.MessageHandler;
import messaging.Messenger;
import messaging.ReplyCallback;
import queues.TaskQueue;
import sync.MessengerWrapper;
import tracing.TraceNames;

import io.flutter.embedding.engine.FlutterJNI;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Objects;

/**
 * Runs Dart entrypoints through {@link FlutterJNI} and forwards messenger calls to a delegate.
 * Built with a {@link Context}, it instead manages the billing broadcast receivers.
 */
public final class BillingDartExecutor implements Messenger {
    private static final String TAG = "DartExecutor";
    // FlutterJNI when running Dart, Context when managing billing receivers
    public final Object host;
    // AssetManager when running Dart, purchase listener when managing billing receivers
    public final Object assetsOrListener;

    /**
     * Set once an entrypoint has run, or at construction if the JNI is already attached. In
     * billing mode, registerReceivers stores its isAlternativeBilling flag here instead.
     */
    public boolean running;
    /**
     * The NativeMessenger wrapping the JNI in Dart mode; null in billing mode.
     */
    public final Object messenger;
    /**
     * In Dart mode, the MessengerWrapper that receives every Messenger call; in billing mode, the
     * alternative billing listener.
     */
    public final Object delegate;
    /**
     * Assigned only by the billing constructor.
     */
    public Object logger;

    /**
     * Handles PURCHASES_UPDATED broadcasts; created only by the billing constructor, so it stays
     * null in Dart mode.
     */
    public BillingReceiver purchaseReceiver;
    // Isolate message handler when running Dart, local broadcast receiver for billing
    public final Object alternativeReceiver;

    public BillingDartExecutor(FlutterJNI flutterJNI, AssetManager assetManager) {
        this.running = false;
        this.alternativeReceiver = new CallbackHandler(this);
        this.host = flutterJNI;
        this.assetsOrListener = assetManager;
        this.messenger = new NativeMessenger(flutterJNI);
        ((NativeMessenger) messenger).setQueuedMessageHandler("flutter/isolate", (MessageHandler) alternativeReceiver, null);
        this.delegate = new MessengerWrapper((NativeMessenger) this.messenger);
        // An already attached JNI counts as running, so executeDartEntrypoint will refuse to start
        // an entrypoint on it.
        if (flutterJNI.isAttached()) {
            this.running = true;
        }
    }

    public BillingDartExecutor(
            Context context,
            CallbackHandler listener,
            AlternativeBillingCallback alternativeListener,
            BillingLogger logger

    ) {
        this.host = context;
        this.assetsOrListener = listener;
        this.messenger = null;
        this.delegate = alternativeListener;
        this.logger = logger;
        this.purchaseReceiver = new BillingReceiver(this, true);
        this.alternativeReceiver = new BillingReceiver(this, false);
    }

    /**
     * Executes the Dart entrypoint {@code dartEntrypoint}; logs a warning and returns if an
     * entrypoint is already running.
     */
    public final void executeDartEntrypoint(Entrypoint dartEntrypoint, List dartEntrypointArgs) {
        if (this.running) {
            Log.w(TAG, "Attempted to run a DartExecutor that is already running.");
            return;
        }

        // The section opened here is closed in the finally block even when the JNI call throws,
        // which keeps trace sections balanced.
        BillingTrace.beginSection(TraceNames.format("DartExecutor#executeDartEntrypoint"));

        try {
            Objects.toString(dartEntrypoint);
            ((FlutterJNI) this.host).runBundleAndSnapshotFromLibrary(
                    dartEntrypoint.bundlePath,
                    dartEntrypoint.functionName,
                    dartEntrypoint.libraryPath,
                    (AssetManager) assetsOrListener,
                    dartEntrypointArgs);
            // Only reached when the JNI call returns normally; a throw leaves running false, so a
            // later call can try again.
            this.running = true;
        } finally {
            Trace.endSection();
        }
    }

    public final void unregisterReceivers() {
        BillingReceiver receiver = this.purchaseReceiver;
        Context context = (Context) this.host;
        // The flag is checked under the receiver's own lock. Android's Context.unregisterReceiver
        // throws IllegalArgumentException for a receiver that is not registered, so a second
        // unregister only logs.
        synchronized (receiver) {
            if (receiver.registered) {
                context.unregisterReceiver(receiver);
                receiver.registered = false;
            } else {
                zzb.zzl("BillingBroadcastManager", "Receiver is not registered.");
            }
        }
        ((BillingReceiver) alternativeReceiver).unregister(context);
    }

    public final void registerReceivers(boolean isAlternativeBilling) {
        IntentFilter purchasesFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
        // The purchase receiver listens for one action; the local receiver listens for both the
        // local purchases-updated action and the alternative billing action.
        IntentFilter localFilter = new IntentFilter("com.android.vending.billing.LOCAL_BROADCAST_PURCHASES_UPDATED");
        localFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");
        // In billing mode the running field records whether alternative billing is in use.
        this.running = isAlternativeBilling;
        Context context = (Context) this.host;
        ((BillingReceiver) this.alternativeReceiver).register(context, localFilter);
        if (this.running) {
            // The shared BillingTrace flag is switched on under the class lock and is never
            // switched off here.
            synchronized (BillingTrace.class) {
                if (!BillingTrace.enabled) {
                    BillingTrace.enabled = true;
                }
            }
        }
        // Registered after the local receiver.
        this.purchaseReceiver.register(context, purchasesFilter);
    }

    @Override
    public final void setMessageHandler(String s, MessageHandler handler) {
        ((Messenger) this.delegate).setMessageHandler(s, handler);
    }

    @Override
    public final TaskQueue createDefaultTaskQueue() {
        // Uses a new QueueOptions with its default settings.
        return createTaskQueue(new QueueOptions());
    }

    @Override
    public final void sendWithReply(String s, ByteBuffer byteBuffer, ReplyCallback reply) {
        ((Messenger) this.delegate).sendWithReply(s, byteBuffer, reply);
    }

    @Override
    public final void send(String s, ByteBuffer byteBuffer) {
        ((Messenger) this.delegate).send(s, byteBuffer);
    }

    @Override
    public final void setQueuedMessageHandler(String s, MessageHandler handler, TaskQueue queue) {
        ((Messenger) this.delegate).setQueuedMessageHandler(s, handler, queue);
    }

    @Override
    public final TaskQueue createTaskQueue(QueueOptions options) {
        // Like the other Messenger methods, this forwards to the delegate, which is the
        // MessengerWrapper in Dart mode.
        return ((Messenger) this.delegate).createTaskQueue(options);
    }
}
