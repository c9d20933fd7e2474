// Stand-in for the ads signals task handler: its signal sources, the Google hosts, and signal helpers.
package ads;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.internal.ads.zzavn;
import com.google.android.gms.internal.ads.zzfhg;

public final class SignalsHandler {
    public final Context context;
    public final zzavn signalSource;
    public final zzfhg preferredSignalSource;
    public String allowedHost = "googleads.g.doubleclick.net";
    public String allowedDomain = ".doubleclick.net";

    public SignalsHandler(Context context, zzavn signalSource, zzfhg preferredSignalSource) {
        this.context = context;
        this.signalSource = signalSource;
        this.preferredSignalSource = preferredSignalSource;
    }

    /** The request's values and the extras, with the app they are for. */
    public Bundle generateSignals(Context context, String adUnitId, String requestId, int format, boolean test, Bundle extras) {
        Bundle signals = new Bundle(extras);
        signals.putString("app", context.getPackageName());
        signals.putString("ad_unit", adUnitId);
        signals.putString("request_id", requestId);
        signals.putInt("format", format);
        signals.putBoolean("is_test", test);
        return signals;
    }

    public static boolean isGoogleUrl(Uri uri, String host, String domain) {
        String uriHost = uri.getHost();
        return uriHost != null && (uriHost.equals(host) || uriHost.endsWith(domain));
    }

    public static Uri appendQueryParam(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }
}
