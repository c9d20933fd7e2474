// Stand-in for the work spec table: specs by id.
package androidx.work.impl;

import java.util.HashMap;
import specs.WorkSpecEntry;

public class WorkSpecDao {
    public final HashMap<String, WorkSpecEntry> specs = new HashMap<>();

    public WorkSpecEntry l(String id) {
        return specs.get(id);
    }
}
