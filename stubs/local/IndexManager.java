// Stand-in for a user's index manager: the project only passes it along.
package local;

public final class IndexManager {
    public final String uid;

    public IndexManager(String uid) {
        this.uid = uid;
    }
}
