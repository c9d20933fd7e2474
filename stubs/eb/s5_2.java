// Stand-in for gRPC's shared resource holder: instances by resource and the timer executor.
package eb;

import java.util.IdentityHashMap;
import java.util.concurrent.ScheduledExecutorService;

public class s5_2 {
    public final IdentityHashMap<r5_2, q5_2> a = new IdentityHashMap<>();
    public ScheduledExecutorService c;
}
