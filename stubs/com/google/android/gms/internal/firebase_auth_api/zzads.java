// Stand-in for the auth library's client version holder.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzads {
    private static final zzads instance = new zzads();

    public static zzads zza() {
        return instance;
    }

    public String zzb() {
        return "Android/Fallback/X23000000/FirebaseCore-Android";
    }
}
