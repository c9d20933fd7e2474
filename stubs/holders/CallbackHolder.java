// Stand-in for a holder of one callback, which runs for its host with an index.
package holders;

import common.Host;

public final class CallbackHolder {
    public Callback callback;

    public interface Callback {
        void run(Host host, int index);
    }
}
