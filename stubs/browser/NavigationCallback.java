// Stand-in for a browser tab's navigation callback: told of each navigation event.
package browser;

import android.os.Bundle;

public interface NavigationCallback {
    void onNavigationEvent(int event, Bundle extras);
}
