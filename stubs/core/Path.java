// Stand-in for a database path as queries and writes name it; the same path the repo reads.
package core;

public class Path extends DataPath {
    public Path(String path) {
        super(path);
    }
}
