// Stand-in for the compat messenger: wraps the binder of the compat interface.
package messenger;

import android.os.IBinder;

public class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
