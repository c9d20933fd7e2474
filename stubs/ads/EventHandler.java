// Stand-in for the ad event task handler: the source its events are sent from.
package ads;

public final class EventHandler {
    public final String source;

    public EventHandler(String source) {
        this.source = source;
    }
}
