// Stand-in for Flutter's event sink: keeps the events sent to Dart, errors as [code, message, details].
package channels;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class StreamSink {
  public final List<Object> events = new ArrayList<>();

  public void success(Object event) {
    events.add(event);
  }

  /**
   * Details come first here, unlike Flutter's EventSink.error(code, message, details).
   */
  public void error(Object details, String code, String message) {
    events.add(Arrays.asList(code, message, details));
  }
}
