// Stand-in for the async queue's helpers: the queue options they share.
package async;

import config.Options;

public final class QueueUtil {
    public static final Options options = new Options();
}
