// Stand-in for a consumer of one value.
package functions;

public interface ValueConsumer {
    void accept(Object value);
}
