// Stand-in for a handler that takes one result.
package channels;

public interface ResultHandler {
    void complete(Object result);
}
