// Stand-in for a refresh task's source of values.
package sync;

public interface ValueSource {
    Object read();
}
