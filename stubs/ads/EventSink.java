// Stand-in for an ad event sink: keeps each event it gets, with the source it came from.
package ads;

import android.util.Pair;

import events.EventPayload;

import java.util.ArrayList;
import java.util.List;

public final class EventSink {
    public final List<Pair<String, EventPayload>> events = new ArrayList<>();

    public void onEvent(String source, EventPayload event) {
        events.add(Pair.create(source, event));
    }
}
