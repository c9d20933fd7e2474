// Stand-in for the database's tagged logger.
package core;

public class CoreLogger {
    public final String tag;

    public CoreLogger(String tag) {
        this.tag = tag;
    }
}
