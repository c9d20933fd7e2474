// Stand-in for the Realtime Database run loop's executor.
package r7;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public class b_2 extends ScheduledThreadPoolExecutor {
    public b_2() {
        super(1);
    }
}
