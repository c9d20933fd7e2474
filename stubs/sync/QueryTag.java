// Stand-in for the database's query tag: the number the server knows a listened query by.
package sync;

public final class QueryTag {
    public final long id;

    public QueryTag(long id) {
        this.id = id;
    }
}
