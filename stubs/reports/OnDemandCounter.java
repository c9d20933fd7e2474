// Stand-in for the on-demand report counter: reports dropped since the last send.
package reports;

import java.util.concurrent.atomic.AtomicInteger;

public class OnDemandCounter {
    public final AtomicInteger droppedCount = new AtomicInteger();
}
