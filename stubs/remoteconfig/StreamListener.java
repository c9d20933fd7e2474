// Stand-in for Remote Config's auto-fetch: reads the realtime stream's update messages.
package remoteconfig;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public final class StreamListener {
  private final HttpURLConnection connection;
  private final RealtimeConnection client;

  public StreamListener(HttpURLConnection connection, RealtimeConnection client) {
    this.connection = connection;
    this.client = client;
  }

  public void listen() throws IOException {
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line = reader.readLine(); line != null; line = reader.readLine()) {
        // This stub records each nonblank line; Remote Config instead parses the messages as JSON
        // and fetches.
        if (!line.trim().isEmpty()) client.updates.add(line.trim());
      }
    }
  }
}
