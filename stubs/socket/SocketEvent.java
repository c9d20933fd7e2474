// Stand-in for a socket event: opened, a text message, or closed.
package socket;

public class SocketEvent {
    public final String type;
    public final String text;

    public SocketEvent(String type, String text) {
        this.type = type;
        this.text = text;
    }
}
