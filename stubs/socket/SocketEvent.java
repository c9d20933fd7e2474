// Stand-in for a socket event: a text message.
package socket;

public class SocketEvent {
    public final String text;

    public SocketEvent(String text) {
        this.text = text;
    }
}
