// Stand-in for an ad event: its name and parameters.
package events;

import android.os.Bundle;

public final class EventPayload {
    public final String name;
    public final Bundle params;

    public EventPayload(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
