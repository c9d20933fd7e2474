// Stand-in for a service's intent worker: handles each started intent with its start id.
package service;

import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;

public final class IntentWorker {
    public final ArrayList<Intent> handled = new ArrayList<>();
    public int lastStartId;

    public void process(int startId, Intent intent) {
        Log.d("IntentWorker", "start " + startId + ": " + intent);
        handled.add(intent);
        lastStartId = startId;
    }
}
