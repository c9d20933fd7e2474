// Stand-in for the transport's uploader: the event store and the client health store.
package upload;

import eventstore.EventDatabase;

public final class EventUploader {
  public final EventDatabase eventStore;
  public final EventDatabase statsStore;

  public EventUploader(EventDatabase eventStore, EventDatabase statsStore) {
    this.eventStore = eventStore;
    this.statsStore = statsStore;
  }
}
