// Stand-in for a crash session's custom keys: the marked key map, the pending write task and the user info.
package shared;

import crash.UserInfo;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;
import persist.KeyMap;

public final class KeysSnapshot {
    public final AtomicReference pendingTask = new AtomicReference();
    public final AtomicMarkableReference keys = new AtomicMarkableReference(new KeyMap(), false);
    public final UserInfo metadata;
    public final boolean internal;

    public KeysSnapshot(UserInfo metadata, boolean internal) {
        this.metadata = metadata;
        this.internal = internal;
    }
}
