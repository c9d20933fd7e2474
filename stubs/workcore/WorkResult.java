// Stand-in for a worker's result: success, failure or retry.
package workcore;

public class WorkResult {
    public final String kind;

    public WorkResult(String kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return kind;
    }
}
