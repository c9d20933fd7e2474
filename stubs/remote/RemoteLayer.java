// Stand-in for Firestore's remote store: the backend it talks to.
package remote;

public final class RemoteLayer {
    public final Datastore datastore;

    public RemoteLayer(Datastore datastore) {
        this.datastore = datastore;
    }
}
