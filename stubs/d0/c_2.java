// Stand-in for a Realtime Database value listener: keeps the snapshots and the error it was given.
package d0;

import java.util.ArrayList;

public class c_2 {
    public final ArrayList<j7.b_2> snapshots = new ArrayList<>();
    public j7.c_2 error;

    public void e(j7.c_2 error, boolean childEvent, j7.b_2 snapshot) {
        if (error != null) {
            this.error = error;
        } else {
            snapshots.add(snapshot);
        }
    }
}
