/*
 * Reacts to lifecycle events of a ComponentActivity, with the kind number given at construction
 * choosing one of four behaviours. It can cancel queued input on stop, or release the context,
 * view models and draw watcher on destroy. It can also fill in the activity's view model store and
 * then unregister itself, or connect the platform back dispatcher on create. Each instance holds
 * only the activity and the kind, and every change it makes is to state on that activity.
 */
package app.dispatch2;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

public final class ActivityStateObserver implements LifecycleEventObserver {
    public final ComponentActivity activity;
    /**
     * Selects the branch in onStateChanged: 0, 1 and 2 have their own cases, and any other value
     * takes the back-dispatcher branch.
     */
    public final int kind;

    public ActivityStateObserver(ComponentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        Window window;
        View decorView;
        switch (this.kind) {
            case 0:
                if (event == Lifecycle.Event.ON_STOP) {
                    window = this.activity.getWindow();
                    if (window != null) {
                        // peekDecorView returns null when no decor view exists yet, so stopping
                        // before the window was ever shown does nothing here instead of forcing a
                        // decor view to be built.
                        decorView = window.peekDecorView();
                    } else {
                        decorView = null;
                    }

                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                    }
                }

                break;
            case 1:
                if (event == Lifecycle.Event.ON_DESTROY) {
                    this.activity.contextHelper.context = null;
                    // A configuration change keeps the store for the recreated activity, so view
                    // models are cleared only when the activity is really going away.
                    if (!this.activity.isChangingConfigurations()) {
                        this.activity.getViewModelStore().clear();
                    }

                    DrawWatcher watcher = this.activity.drawWatcher;
                    Activity watchedActivity = watcher.activity;
                    decorView = watchedActivity.getWindow().getDecorView();
                    // The watcher is both a posted callback and a draw listener on the decor view,
                    // so both registrations are removed to keep it from outliving the activity.
                    decorView.removeCallbacks(watcher);
                    ViewTreeObserver treeObserver
                            = watchedActivity.getWindow().getDecorView().getViewTreeObserver();
                    treeObserver.removeOnDrawListener(watcher);
                }
                break;
            case 2:
                ComponentActivity host = this.activity;
                // This case ignores which event arrived and removes itself at the end, so it runs
                // once per registration. It reuses a store carried over a configuration change and
                // otherwise creates an empty one.
                if (host.viewModelStore == null) {
                    RetainedState retained = (RetainedState) host.getLastNonConfigurationInstance();
                    if (retained != null) {
                        host.viewModelStore = retained.viewModelStore;
                    }

                    if (host.viewModelStore == null) {
                        host.viewModelStore = new ViewModelStore();
                    }
                }

                this.activity.lifecycleRegistry.removeObserver(this);
                break;
            default:
                // OnBackInvokedDispatcher exists only from API 33. The dispatcher is taken from
                // the owner that sent the event, and the current enabled flag is pushed to it so
                // its registration matches.
                if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BackDispatcher backDispatcher = this.activity.onBackPressedDispatcher;
                    final OnBackInvokedDispatcher dispatcher
                            = BackInvokedCompat.getDispatcher((ComponentActivity) owner);
                    backDispatcher.invokedDispatcher = dispatcher;
                    backDispatcher.updateBackInvokedState(backDispatcher.enabled);
                }
        }

    }
}
