package app.dispatch2;

import android.window.OnBackInvokedDispatcher;

/** API 33+ calls, kept apart so older platforms never load them. */
public final class BackInvokedCompat {
    /**
     * Callers must check for API 33 first; older platforms lack this method.
     */
    public static OnBackInvokedDispatcher getDispatcher(ComponentActivity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
