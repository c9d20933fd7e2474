// Stand-in for a collector: queues a source's items listed under a label.
package j4;

import com.google.android.gms.internal.ads.zzdty;
import java.util.ArrayDeque;
import java.util.List;

public class c0_2 {
    public void f(zzdty source, ArrayDeque queue, String label) {
        List<Object> items = source.items.get(label);
        if (items != null) {
            queue.addAll(items);
        }
    }
}
