package app.tasks;

import android.os.Trace;

/** Trace sections; enabled records that tracing was turned on for billing. */
public final class BillingTrace {
    public static boolean enabled;

    private BillingTrace() {}

    /**
     * Ignores enabled; each begin needs a Trace.endSection on the same thread.
     */
    public static void beginSection(String name) {
        Trace.beginSection(name);
    }
}
