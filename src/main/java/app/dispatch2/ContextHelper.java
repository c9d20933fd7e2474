package app.dispatch2;

import android.content.Context;

/** The activity's context while it is created: set on create, cleared on destroy. */
public final class ContextHelper {
    /**
     * Null until onCreate sets it, before super.onCreate runs.
     */
    public Context context;
}
