// Stand-in for a user's index manager: the project only passes it along.
package local;

public final class IndexManager {
}
