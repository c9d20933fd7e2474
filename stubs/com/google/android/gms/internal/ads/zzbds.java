// Stand-in for the ads custom tabs service connection: its session, and the activity it was last told of.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import customtabs.TabsSession;

public class zzbds {
    public final TabsSession session = new TabsSession();
    public Activity activity;

    public TabsSession zza() {
        return session;
    }

    public void zzf(Activity activity) {
        this.activity = activity;
    }
}
