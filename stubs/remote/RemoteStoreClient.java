// Stand-in for Firestore's datastore: the connection, serializer and worker queue of remote calls.
package remote;

import async.WorkQueue;

public final class RemoteStoreClient {
  public final ChannelManager channel;
  public final ProtoSerializer serializer;
  public final WorkQueue workerQueue;

  public RemoteStoreClient(ChannelManager channel, ProtoSerializer serializer, WorkQueue workerQueue) {
    this.channel = channel;
    this.serializer = serializer;
    this.workerQueue = workerQueue;
  }
}
