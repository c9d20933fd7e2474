// Stand-in for the billing library's preconditions: a reference that must not be null.
package com.google.android.gms.internal.play_billing;

public final class zzaa {
    private zzaa() {}

    public static <T> T zzc(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
