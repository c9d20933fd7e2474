/*
 * Bridges the platform activity callbacks into a LifecycleRegistry and launches activity results
 * for a ResultRegistry. Start and resume events are dispatched after super, and pause, stop and
 * destroy before it. Saved-state providers write their bundles in onSaveInstanceState, and the
 * view-model store is handed to the next instance through onRetainNonConfigurationInstance.
 * onCreate also arms the DrawWatcher so a callback runs after the first frame.
 */
package app.dispatch2;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewModelStore;

import contract.ImmediateResult;

import java.util.LinkedHashMap;

import result.ResultRegistry;

import savedstate.StateProvider;

/** The app's activity and launcher: a lifecycle owner with view models, saved state and activity results. */
public class ComponentActivity extends Activity implements LifecycleOwner {
    public final ContextHelper contextHelper = new ContextHelper();
    public final DrawWatcher drawWatcher = new DrawWatcher(this);
    public ViewModelStore viewModelStore;
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final BackDispatcher onBackPressedDispatcher = new BackDispatcher();
    /** Saved-state providers by the key their bundle is saved under. */
    public final LinkedHashMap<String, StateProvider> stateProviders = new LinkedHashMap<>();

    public final ResultRegistry resultRegistry = new ResultRegistry() {
        @Override
        public void onLaunch(int code, Object input) {
            Handler main = new Handler(Looper.getMainLooper());
            if (input instanceof ImmediateResult) {
                // An immediate result is posted to the main looper rather than delivered inside
                // onLaunch.
                main.post(new IndexedRunnable(this, code, input, 0));
            } else if (input instanceof IntentSender) {
                try {
                    startIntentSenderForResult((IntentSender) input, code, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    // A failed send is posted with the exception, so the caller hears of it later
                    // on the main thread, not as a throw.
                    main.post(new IndexedRunnable(this, code, e, 1));
                }
            } else {
                // Any other input is taken to be an Intent; anything else throws
                // ClassCastException here.
                startActivityForResult((Intent) input, code);
            }
        }
    };

    public ComponentActivity() {
        // Kinds 0 through 3 give four observers, all registered before any lifecycle event is
        // dispatched.
        for (int kind = 0; kind <= 3; kind++) {
            lifecycleRegistry.addObserver(new ActivityStateObserver(this, kind));
        }
        // The result registry's state is saved under this key, and the map's insertion order fixes
        // the save order.
        stateProviders.put("android:support:activity-result", new BundleSaver(this, 0));
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so code reached from it already sees the context.
        contextHelper.context = this;
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        drawWatcher.execute(() -> new FullyDrawnCallback(this).invoke());
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        // The registry leaves the resumed state before super runs, the reverse of the start and
        // resume order.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        for (String key : stateProviders.keySet()) {
            outState.putBundle(key, stateProviders.get(key).saveState());
        }
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // If this instance never got its own store, the previous instance's retained one is passed
        // on again; with neither, null is returned and nothing is retained.
        ViewModelStore store = viewModelStore;
        if (store == null) {
            RetainedState last = (RetainedState) getLastNonConfigurationInstance();
            store = last == null ? null : last.viewModelStore;
        }
        return store == null ? null : new RetainedState(store);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes the registry doesn't claim fall through to the platform handling.
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
