// Stand-in for the billing library's hash function: a 64-bit FNV-1a fingerprint of a string.
package com.google.android.gms.internal.play_billing;

import java.nio.charset.StandardCharsets;

public final class zzbg {
    private static final zzbg instance = new zzbg();

    public static zzbg zza() {
        return instance;
    }

    public Code zza(String text) {
        long hash = 0xcbf29ce484222325L;
        for (byte b : text.getBytes(StandardCharsets.UTF_8)) {
            hash = (hash ^ (b & 0xff)) * 0x100000001b3L;
        }
        return new Code(hash);
    }

    public static final class Code {
        private final long value;

        Code(long value) { this.value = value; }

        public long zza() { return value; }
    }
}
