// Stand-in for the billing library's logging details: whether this is the first record logged.
package com.google.android.gms.internal.play_billing;

public final class zzhe {
    public boolean first;

    public static Builder zzz() {
        return new Builder();
    }

    public static final class Builder {
        final zzhe details = new zzhe();

        public void zzi(boolean first) { details.first = first; }
    }
}
