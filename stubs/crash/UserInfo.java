// Stand-in for a crash session's user info: the marked user id, the session and the metadata writer.
package crash;

import java.util.concurrent.atomic.AtomicMarkableReference;
import persist.MetadataWriter;

public final class UserInfo {
    public final AtomicMarkableReference userId = new AtomicMarkableReference(null, false);
    public final String sessionId;
    public final MetadataWriter store;

    public UserInfo(String sessionId, MetadataWriter store) {
        this.sessionId = sessionId;
        this.store = store;
    }
}
