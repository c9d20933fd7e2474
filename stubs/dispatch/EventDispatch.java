// Stand-in for the ad event dispatcher: logs an event and hands it to the sink.
package dispatch;

import ads.EventSink;

import android.util.Log;

import events.EventPayload;

public final class EventDispatch {
    private EventDispatch() {}

    public static void dispatch(String source, EventPayload event, EventSink sink) {
        Log.d("Ads", "Dispatching " + event.name + " from " + source);
        sink.onEvent(source, event);
    }
}
