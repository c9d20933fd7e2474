package app.dispatch2;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * The activity's back handling: while enabled, back runs its callback. From API 33 that callback is
 * registered with the platform dispatcher while enabled; otherwise the platform handles back.
 */
public final class BackDispatcher {
    public Runnable callback;
    public boolean enabled;
    public OnBackInvokedDispatcher invokedDispatcher;
    /** What is registered with invokedDispatcher, or null. */
    public OnBackInvokedCallback registered;

    /**
     * Repeated calls with the same flag do nothing: it registers only when nothing is registered,
     * and unregisters only its own callback.
     */
    public void updateBackInvokedState(boolean shouldRegister) {
        if (invokedDispatcher == null) {
            return;
        }
        if (shouldRegister && registered == null) {
            // The callback field is read at each back press, so replacing it needs no
            // re-registration.
            registered = () -> callback.run();
            invokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, registered);
        } else if (!shouldRegister && registered != null) {
            invokedDispatcher.unregisterOnBackInvokedCallback(registered);
            registered = null;
        }
    }
}
