// Stand-in for a deferred value: completes once.
package async;

public class Deferred {
    public Object value;
    public boolean completed;

    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        return true;
    }
}
