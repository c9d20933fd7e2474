// Stand-in for a listener source: its client takes the callbacks.
package sources;

public class ListenerSource {
    public final SourceClient client = new SourceClient();
}
