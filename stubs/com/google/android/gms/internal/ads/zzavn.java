// Stand-in for the ads signal source: signs what it sees of a view (app, size, shown) with its key.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;
import android.view.View;

public class zzavn {
    public final String key;

    public zzavn(String key) {
        this.key = key;
    }

    /** The click URL with the signals as its "ms" parameter; no view or key gives no signals. */
    public Uri zza(Uri uri, Context context, View view, Activity activity) throws zzavo {
        String signals = zzh(context, view, activity);
        if (signals.isEmpty()) {
            throw new zzavo("No view to sign");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }

    /** The view-signal source; none without a key. */
    public zzavn zzc() {
        return key == null ? null : this;
    }

    public String zzh(Context context, View view, Activity activity) {
        if (view == null || key == null) {
            return "";
        }
        String seen = key + "|" + context.getPackageName() + "|" + view.getWidth() + "x" + view.getHeight() + "|" + view.isShown();
        return Base64.encodeToString(seen.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
