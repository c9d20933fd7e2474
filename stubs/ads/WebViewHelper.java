// Stand-in for the ads web view helper: the cookie manager, when the platform has one.
package ads;

import android.util.Log;
import android.webkit.CookieManager;

public class WebViewHelper {
    public CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (RuntimeException e) {
            Log.e("Ads", "Failed to obtain CookieManager.", e);
            return null;
        }
    }
}
