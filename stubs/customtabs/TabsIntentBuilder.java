// Stand-in for CustomTabsIntent.Builder: a view intent tied to a session.
package customtabs;

import android.content.Intent;

public class TabsIntentBuilder {
    private final TabsSession session;

    public TabsIntentBuilder(TabsSession session) {
        this.session = session;
    }

    public TabsIntent build() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.putExtra("android.support.customtabs.extra.SESSION_ID", session.id);
        return new TabsIntent(intent);
    }
}
