// Stand-in for the billing library's log and bundle helper: logs to android.util.Log, names response codes.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class zzb {
    private zzb() {}

    /** The readable name of a response code (-3 .. 12). */
    public static String zzi(int code) {
        return switch (code) {
            case -3 -> "SERVICE_TIMEOUT";
            case -2 -> "FEATURE_NOT_SUPPORTED";
            case -1 -> "SERVICE_DISCONNECTED";
            case 0 -> "OK";
            case 1 -> "USER_CANCELED";
            case 2 -> "SERVICE_UNAVAILABLE";
            case 3 -> "BILLING_UNAVAILABLE";
            case 4 -> "ITEM_UNAVAILABLE";
            case 5 -> "DEVELOPER_ERROR";
            case 6 -> "ERROR";
            case 7 -> "ITEM_ALREADY_OWNED";
            case 8 -> "ITEM_NOT_OWNED";
            case 12 -> "NETWORK_ERROR";
            default -> "RESPONSE_CODE_" + code;
        };
    }

    /** The extras that carry the library version name to the service. */
    public static Bundle zze(String versionName) {
        Bundle extras = new Bundle();
        extras.putString("playBillingLibraryVersion", versionName);
        return extras;
    }

    public static void zzl(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzm(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
