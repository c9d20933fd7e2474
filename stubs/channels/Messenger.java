// Stand-in for Flutter's binary messenger: a host that keeps what was sent on which channel.
package channels;

import java.util.ArrayList;
import java.util.List;

public final class Messenger {
  public final List<String> channels = new ArrayList<>();
  public final List<Object> messages = new ArrayList<>();

  public void send(String channel, Object message) {
    channels.add(channel);
    messages.add(message);
  }
}
