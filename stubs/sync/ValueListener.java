// Stand-in for a refresh task's listener.
package sync;

public interface ValueListener {
    void update(Object value);
}
