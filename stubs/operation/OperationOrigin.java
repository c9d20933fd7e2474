// Stand-in for the database's operation source: who sent a write, for which query params, whether tagged.
package operation;

public final class OperationOrigin {
    public final int source;
    public final Object params;
    public final boolean tagged;

    public OperationOrigin(int source, Object params, boolean tagged) {
        this.source = source;
        this.params = params;
        this.tagged = tagged;
    }
}
