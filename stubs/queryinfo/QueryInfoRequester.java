// Stand-in for the query info requester: its context and web view.
package queryinfo;

import android.content.Context;
import android.webkit.WebView;

public class QueryInfoRequester {
    public final Context context;
    public final WebView webView;

    public QueryInfoRequester(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
