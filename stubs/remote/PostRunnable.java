// Stand-in for a posted stream event: sends the event to the sink when run.
package remote;

import channels.StreamSink;

public final class PostRunnable implements Runnable {
  private final StreamSink sink;
  private final Object event;

  public PostRunnable(int kind, StreamSink sink, Object event) {
    this.sink = sink;
    this.event = event;
  }

  @Override
  public void run() {
    sink.success(event);
  }
}
