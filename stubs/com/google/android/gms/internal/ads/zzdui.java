// Stand-in for the ads action reporter of one ad request.
package com.google.android.gms.internal.ads;

public class zzdui extends zzdul {
    public zzdui(String requestId) {
        baseDetails.put("request_id", requestId);
    }
}
