// Stand-in for CustomTabsIntent: launches a URL with its intent.
package customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class TabsIntent {
    public final Intent intent;

    public TabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }
}
