// Stand-in for the ads messenger to the attached web view, if any.
package tasks;

import com.google.android.gms.internal.ads.zzcfo;

public class WebViewMessenger {
    public zzcfo webView;
}
